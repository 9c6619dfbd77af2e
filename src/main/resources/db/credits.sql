-- Database credits: the order center's unsharded tables (and the shards of guess orders). Applied by stubs/services; safe to apply again.

-- 019_biz (jobs N4-N9, N11): tables of its credits-database mappers (biz.dao.credits, game, guess)
CREATE TABLE IF NOT EXISTS `alipay_batch_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `batch_no` VARCHAR(64) NULL,
  `batch_num` INT NULL,
  `batch_fee` VARCHAR(64) NULL,
  `detail_data` TEXT NULL,
  `status` VARCHAR(64) NULL,
  `message` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_batch_no` (`batch_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_alipay_payback` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `amb_paychannel_order_id` BIGINT NULL,
  `amb_sub_order_id` BIGINT NULL,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `trade_no` VARCHAR(255) NULL,
  `refund_price` BIGINT NULL,
  `reason` VARCHAR(255) NULL,
  `status` VARCHAR(64) NULL,
  `remark` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_paychannel_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `developer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `orders_id` BIGINT NULL,
  `amb_sub_orders_id` BIGINT NULL,
  `status` VARCHAR(64) NULL,
  `paychannel_type` VARCHAR(64) NULL,
  `sub_paychannel_type` INT NULL,
  `consumer_money` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `trade_num` VARCHAR(255) NULL,
  `refund_price` BIGINT NULL,
  `refund_status` VARCHAR(64) NULL,
  `orders_source` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `refund_succeed_time` DATETIME NULL,
  `fee` BIGINT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_sub_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `ship_status` VARCHAR(64) NULL,
  `settle_status` VARCHAR(64) NULL,
  `amb_postsale_orders_id` BIGINT NULL,
  `developer_id` BIGINT NULL,
  `orders_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `item_id` BIGINT NULL,
  `app_item_id` BIGINT NULL,
  `amb_paychannel_orders_id` BIGINT NULL,
  `express_price` BIGINT NULL,
  `talrevex_sale_price` BIGINT NULL,
  `dlp_sale_price` BIGINT NULL,
  `consumer_pay_back_price` BIGINT NULL,
  `finish_time` DATETIME NULL,
  `orders_source` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `remark` VARCHAR(1024) NULL,
  PRIMARY KEY (`id`)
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

CREATE TABLE IF NOT EXISTS `orders_faster` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `type` VARCHAR(64) NULL,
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
  KEY `idx_order_faster` (`order_id`, `faster_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `supplier_order` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `talrevex_order_num` VARCHAR(255) NULL,
  `supplier_product_id` BIGINT NULL,
  `supplier_biz_id` VARCHAR(255) NULL,
  `supplier_info` TEXT NULL,
  `biz_params` TEXT NULL,
  `biz_data` TEXT NULL,
  `status` VARCHAR(64) NULL,
  `error_message` VARCHAR(1024) NULL,
  `send_time` DATETIME NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_talrevex_order_num` (`talrevex_order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `unique_order_check` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `source` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_app_biz` (`app_id`, `developer_biz_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `unique_supplier_check` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `supplier` VARCHAR(64) NULL,
  `supplier_order_num` VARCHAR(255) NULL,
  `order_num` VARCHAR(255) NULL,
  `type` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_supplier_order_num` (`supplier`, `supplier_order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `game_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `credits` BIGINT NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `operating_activity_id` BIGINT NULL,
  `game_config_talrevex_id` BIGINT NULL,
  `game_type` VARCHAR(64) NULL,
  `game_order_extra_id` BIGINT NULL,
  `prize_id` BIGINT NULL,
  `status` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- guess orders of each consumer: guess_orders_0000 .. guess_orders_1023 (suffix = consumer id % 1024, 4 digits)
DROP PROCEDURE IF EXISTS create_guess_order_tables;
DELIMITER //
CREATE PROCEDURE create_guess_order_tables()
BEGIN
  DECLARE i INT DEFAULT 0;
  WHILE i < 1024 DO
    SET @ddl = CONCAT('CREATE TABLE IF NOT EXISTS `guess_orders_', LPAD(i, 4, '0'), '` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `credits` BIGINT NULL,
  `operating_activity_id` BIGINT NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `talrevex_guess_id` BIGINT NULL,
  `prize_id` BIGINT NULL,
  `order_status` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4');
    PREPARE stmt FROM @ddl;
    EXECUTE stmt;
    DEALLOCATE PREPARE stmt;
    SET i = i + 1;
  END WHILE;
END //
DELIMITER ;
CALL create_guess_order_tables();
DROP PROCEDURE create_guess_order_tables;
