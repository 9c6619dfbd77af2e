-- Database credits: the order center's own tables beside the orders (DAOs whose schema is CREDITS or none).
-- Applied by stubs/services; safe to apply again.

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

-- orders data access: orders extra (+ history), order process / remarks / recharge records, pay-center
-- exception backups, supplier orders / products / middle table, unique checks, phone attribution, alipay batch log,
-- take-order queue
CREATE TABLE IF NOT EXISTS `orders_extra` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_type` VARCHAR(32) NULL,
  `order_id` BIGINT NULL,
  `user_agent` VARCHAR(512) NULL,
  `transfer` VARCHAR(128) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order` (`order_id`, `order_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `orders_extra_history` LIKE `orders_extra`;

CREATE TABLE IF NOT EXISTS `orders_process` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `process_type` VARCHAR(64) NULL,
  `operator` VARCHAR(64) NULL,
  `remark` VARCHAR(512) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_app_create` (`app_id`, `gmt_create`),
  KEY `idx_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `orders_remarks` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `remark` VARCHAR(512) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order` (`order_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `recharge_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(255) NULL,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `account` VARCHAR(255) NULL,
  `face_price` INT NULL,
  `status` VARCHAR(32) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- a backup of an order (its id is the order's) whose pay-center call failed, with the pay center's message
CREATE TABLE IF NOT EXISTS `orders_backup` (
  `id` BIGINT NOT NULL,
  `order_num` VARCHAR(255) NULL,
  `developer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `item_id` BIGINT NULL,
  `app_item_id` BIGINT NULL,
  `coupon_id` BIGINT NULL,
  `type` VARCHAR(255) NULL,
  `type_int` INT NULL,
  `face_price` INT NULL,
  `actual_price` INT NULL,
  `credits` BIGINT NULL,
  `quantity` INT NULL,
  `biz_params` TEXT NULL,
  `status` VARCHAR(255) NULL,
  `error_message` VARCHAR(255) NULL,
  `fail_reason` VARCHAR(255) NULL,
  `error4_consumer` VARCHAR(255) NULL,
  `error4_developer` VARCHAR(255) NULL,
  `error4_admin` VARCHAR(255) NULL,
  `pay_status` VARCHAR(255) NULL,
  `audit_status` VARCHAR(255) NULL,
  `allow_input_again` TINYINT(1) NULL,
  `allow_input_tips` VARCHAR(255) NULL,
  `audit_time` DATETIME NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `supplier_order_id` BIGINT NULL,
  `finish_time` DATETIME NULL,
  `charge_mode` VARCHAR(255) NULL,
  `brief` VARCHAR(255) NULL,
  `ip` VARCHAR(255) NULL,
  `notify` INT NULL,
  `last_send_time` DATETIME NULL,
  `fail_type` INT NULL,
  `relation_id` BIGINT NULL,
  `relation_type` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `talrevex_actual_price` INT NULL,
  `talrevex_pay_status` VARCHAR(255) NULL,
  `sub_order_id` BIGINT NULL,
  `sub_order_type` VARCHAR(255) NULL,
  `consumer_pay_status` VARCHAR(255) NULL,
  `consumer_pay_price` BIGINT NULL,
  `consumer_pay_back_price` BIGINT NULL,
  `flowwork_stage` VARCHAR(255) NULL,
  `status_int` INT NULL,
  `audit_status_int` INT NULL,
  `pay_status_int` INT NULL,
  `extra_info` TEXT NULL,
  `amb_postsale_orders_id` BIGINT NULL,
  `consumer_remark` VARCHAR(255) NULL,
  `sale_price` BIGINT NULL,
  `pay_center_message` VARCHAR(1024) NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `supplier_order` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `talrevex_order_num` VARCHAR(64) NULL,
  `supplier_product_id` BIGINT NULL,
  `supplier_biz_id` VARCHAR(255) NULL,
  `supplier_info` TEXT NULL,
  `biz_params` TEXT NULL,
  `biz_data` TEXT NULL,
  `status` VARCHAR(32) NULL,
  `error_message` TEXT NULL,
  `send_time` DATETIME NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order` (`order_id`),
  KEY `idx_talrevex_order_num` (`talrevex_order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `supplier_product` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `supplier` VARCHAR(64) NULL,
  `product_id` VARCHAR(128) NULL,
  `name` VARCHAR(255) NULL,
  `mobile` VARCHAR(32) NULL,
  `province` VARCHAR(64) NULL,
  `face_price` INT NULL,
  `actual_price` INT NULL,
  `supplier_price` INT NULL,
  `game_id` VARCHAR(128) NULL,
  `extra` TEXT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_supplier` (`supplier`, `product_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `supplier_middle_table` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `supplier` VARCHAR(64) NULL,
  `type` VARCHAR(64) NULL,
  `enable` TINYINT(1) NULL,
  `talrevex_switch` TINYINT(1) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_supplier_type` (`supplier`, `type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the unique checks: a row claims its key once; a second insert of the same key fails
CREATE TABLE IF NOT EXISTS `unique_order_check` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NOT NULL,
  `developer_biz_id` VARCHAR(255) NOT NULL,
  `source` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_app_biz` (`app_id`, `developer_biz_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `unique_order_num_check` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_num` VARCHAR(255) NOT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `unique_supplier_check` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `supplier` VARCHAR(64) NOT NULL,
  `supplier_order_num` VARCHAR(255) NOT NULL,
  `order_num` VARCHAR(255) NULL,
  `type` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_supplier_order_num` (`supplier`, `supplier_order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `phone_attribution` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `phone` VARCHAR(32) NULL,
  `province` VARCHAR(64) NULL,
  `city` VARCHAR(64) NULL,
  `supplier` VARCHAR(64) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_phone` (`phone`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `alipay_batch_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `batch_no` VARCHAR(64) NULL,
  `batch_num` INT NULL,
  `batch_fee` VARCHAR(32) NULL,
  `detail_data` TEXT NULL,
  `status` VARCHAR(32) NULL,
  `message` VARCHAR(512) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_batch_no` (`batch_no`),
  KEY `idx_create` (`gmt_create`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `take_order_queue` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `batch_id` VARCHAR(64) NULL,
  `app_id` BIGINT NULL,
  `consumer_id` BIGINT NULL,
  `item_id` BIGINT NULL,
  `app_item_id` BIGINT NULL,
  `ip` VARCHAR(64) NULL,
  `user_agent` VARCHAR(1800) NULL,
  `cookies` VARCHAR(1800) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_batch` (`batch_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `take_order_queue_record` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `queue_id` BIGINT NULL,
  `batch_id` VARCHAR(64) NULL,
  `consumer_id` BIGINT NULL,
  `order_id` BIGINT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_queue` (`queue_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- credits-plus-cash (amb): sub-orders, pay-channel orders, refunds and their logs, timers, after-sale, express-fee
-- templates, developer cash withdrawal (DAO impls of biz.dao.amb.impl, chooseSchema CREDITS)
CREATE TABLE IF NOT EXISTS `amb_sub_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `ship_status` VARCHAR(32) NULL,
  `settle_status` VARCHAR(32) NULL,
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
  `orders_source` VARCHAR(32) NULL,
  `remark` TEXT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_orders_id` (`orders_id`),
  KEY `idx_developer_settle` (`developer_id`, `settle_status`),
  KEY `idx_app_create` (`app_id`, `gmt_create`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_paychannel_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `developer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `orders_id` BIGINT NULL,
  `amb_sub_orders_id` BIGINT NULL,
  `status` VARCHAR(32) NULL,
  `paychannel_type` VARCHAR(32) NULL,
  `sub_paychannel_type` INT NULL,
  `consumer_money` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `trade_num` VARCHAR(128) NULL,
  `refund_price` BIGINT NULL,
  `refund_status` VARCHAR(32) NULL,
  `orders_source` VARCHAR(32) NULL,
  `refund_succeed_time` DATETIME NULL,
  `fee` BIGINT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order_num` (`order_num`),
  KEY `idx_orders_id` (`orders_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_alipay_payback` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `amb_paychannel_order_id` BIGINT NULL,
  `amb_sub_order_id` BIGINT NULL,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `trade_no` VARCHAR(128) NULL,
  `refund_price` BIGINT NULL,
  `reason` VARCHAR(255) NULL,
  `status` VARCHAR(32) NULL,
  `remark` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_status` (`status`),
  KEY `idx_trade_no` (`trade_no`),
  KEY `idx_order_id` (`order_id`),
  KEY `idx_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_cost_payback_fail_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `amb_sub_order_id` BIGINT NULL,
  `payback_money` BIGINT NULL,
  `reason` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_mng_payback_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `amb_sub_order_id` BIGINT NULL,
  `payback_money` BIGINT NULL,
  `operator` VARCHAR(64) NULL,
  `remark` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_pay_fail_log` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `amb_paychannel_order_id` BIGINT NULL,
  `trade_num` VARCHAR(128) NULL,
  `pay_money` BIGINT NULL,
  `reason` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_express_template` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `app_id` BIGINT NULL,
  `name` VARCHAR(255) NULL,
  `type` VARCHAR(32) NULL,
  `deleted` TINYINT(1) NOT NULL DEFAULT 0,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_app_type` (`app_id`, `type`),
  KEY `idx_name` (`name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_express_template_option` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `express_template_id` BIGINT NULL,
  `areas` VARCHAR(4096) NULL,
  `express_price` BIGINT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_template` (`express_template_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_order_fast` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `amb_sub_order_id` BIGINT NULL,
  `order_fast_type` VARCHAR(32) NULL,
  `scan_time` DATETIME NULL,
  `consumer_id` BIGINT NULL,
  `orders_item_id` BIGINT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order_type` (`order_id`, `order_fast_type`),
  KEY `idx_type_scan` (`order_fast_type`, `scan_time`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_postsale_orders` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `postsale_status` VARCHAR(32) NULL,
  `orders_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `amb_sub_orders_id` BIGINT NULL,
  `amb_paychannel_orders_id` BIGINT NULL,
  `postsale_money` BIGINT NULL,
  `consumer_remark` VARCHAR(1024) NULL,
  `operate_remark` VARCHAR(1024) NULL,
  `contact_person` VARCHAR(64) NULL,
  `contact_phone` VARCHAR(32) NULL,
  `operate_time` DATETIME NULL,
  `finish_time` DATETIME NULL,
  `operate_log` TEXT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_orders_id` (`orders_id`),
  KEY `idx_sub_orders_id` (`amb_sub_orders_id`),
  KEY `idx_status` (`postsale_status`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_postsale_order_faster` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `order_id` BIGINT NULL,
  `amb_sub_order_id` BIGINT NULL,
  `amb_postsale_order_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `order_num` VARCHAR(64) NULL,
  `developer_biz_id` VARCHAR(255) NULL,
  `sub_order_gmt_create` DATETIME NULL,
  `orders_source` VARCHAR(32) NULL,
  `consumer_id` BIGINT NULL,
  `partner_user_id` VARCHAR(255) NULL,
  `item_title` VARCHAR(255) NULL,
  `postsale_status` VARCHAR(32) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_order_id` (`order_id`),
  KEY `idx_postsale_order_id` (`amb_postsale_order_id`),
  KEY `idx_app_create` (`app_id`, `sub_order_gmt_create`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_developer_withdraw_cash_audit` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `developer_id` BIGINT NULL,
  `developer_name` VARCHAR(255) NULL,
  `email` VARCHAR(255) NULL,
  `type` VARCHAR(32) NULL,
  `status` VARCHAR(32) NULL,
  `valid` TINYINT(1) NULL,
  `remark` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_developer_type` (`developer_id`, `type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `amb_developer_withdraw_cash_order` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  `developer_id` BIGINT NULL,
  `money` BIGINT NULL,
  `status` VARCHAR(32) NULL,
  `remarks` VARCHAR(1024) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_developer_status` (`developer_id`, `status`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- order flow: developer notify queue rows of finished orders; serious pay-centre back-pay failures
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

-- 019_biz (jobs N11): game orders and the guess orders of each consumer (biz.dao.game, biz.dao.guess)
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
