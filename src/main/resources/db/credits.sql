-- Database credits: the mall's shared tables of the order center. Applied by stubs/services; safe to apply again.

-- order flow (issue 6): developer notify queue rows of finished orders; serious pay-centre back-pay failures
CREATE TABLE IF NOT EXISTS `notify_queue` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `partner_user_id` VARCHAR(255) NULL,
  `relation_id` BIGINT NULL,
  `relation_type` VARCHAR(64) NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `talrevex_order_num` VARCHAR(255) NULL,
  `result` TINYINT(1) NULL,
  `error4developer` VARCHAR(255) NULL,
  `times` INT NULL,
  `next_time` DATETIME NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_relation` (`relation_id`, `relation_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `orders_serious_exception` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `stype` VARCHAR(64) NULL,
  `json` TEXT NULL,
  `done` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
