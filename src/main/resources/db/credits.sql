-- Database credits: side tables of the order center (orders-faster monitor rows, ...). Applied by stubs/services; safe to apply again.

-- orders-faster: one row per watched order and watch kind (faster_type 1 normal timeout, 2 sududa, 3 huichang,
-- 4 platform-shipped object, 5 developer-shipped object, 6 wait audit, 7 turntable, 8 single lottery, 9 hdtool,
-- 10 virtual, 11 seckill, 12 game, 13 question, 14 quizz, 15 ngame, 16 guess); type is the order's type
CREATE TABLE IF NOT EXISTS `orders_faster` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `type` VARCHAR(255) NULL,
  `faster_type` INT NULL,
  `brief` VARCHAR(255) NULL,
  `account` VARCHAR(255) NULL,
  `actual_price` INT NULL,
  `develop_biz_id` VARCHAR(255) NULL,
  `relation_type` INT NULL,
  `last_send_time` DATETIME NULL,
  `order_gmt_create` DATETIME NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order_faster_type` (`order_id`, `faster_type`),
  KEY `idx_faster_type_app` (`faster_type`, `app_id`),
  KEY `idx_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
