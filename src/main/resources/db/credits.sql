-- Database credits: the main order-center tables (applied by stubs/services; safe to apply again).

-- game orders (events: the credits-fail alarm reads a game order by id)
CREATE TABLE IF NOT EXISTS `game_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT,
  `consumer_id` BIGINT,
  `credits` BIGINT,
  `developer_biz_id` VARCHAR(255),
  `operating_activity_id` BIGINT,
  `game_config_talrevex_id` BIGINT,
  `game_type` VARCHAR(32),
  `game_order_extra_id` BIGINT,
  `prize_id` BIGINT,
  `status` INT,
  `gmt_create` DATETIME,
  `gmt_modified` DATETIME,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
