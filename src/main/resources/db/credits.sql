-- Database credits. Applied by stubs/services; safe to apply again.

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
