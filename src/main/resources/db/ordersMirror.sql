-- Database ordersMirror: each app's copy of its orders (the mirror the consumer orders are synced to), sharded by app id
-- into orders_mirror_0000 .. orders_mirror_1023 (suffix = app id % 1024, 4 digits); the view orders_mirror reads all
-- of them. Applied by stubs/services; safe to apply again.
DROP PROCEDURE IF EXISTS create_orders_mirror_tables;
DELIMITER //
CREATE PROCEDURE create_orders_mirror_tables()
BEGIN
  DECLARE i INT DEFAULT 0;
  DECLARE all_tables LONGTEXT DEFAULT '';
  WHILE i < 1024 DO
    SET @ddl = CONCAT('CREATE TABLE IF NOT EXISTS `orders_mirror_', LPAD(i, 4, '0'), '` (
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
  PRIMARY KEY (`id`),
  KEY `idx_order_num` (`order_num`),
  KEY `idx_app_biz` (`app_id`, `developer_biz_id`),
  KEY `idx_app_create` (`app_id`, `gmt_create`),
  KEY `idx_app_finish` (`app_id`, `finish_time`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4');
    PREPARE stmt FROM @ddl;
    EXECUTE stmt;
    DEALLOCATE PREPARE stmt;
    SET all_tables = CONCAT(all_tables, IF(i = 0, '', ' UNION ALL '), 'SELECT * FROM `orders_mirror_', LPAD(i, 4, '0'), '`');
    SET i = i + 1;
  END WHILE;
  SET @ddl = CONCAT('CREATE OR REPLACE VIEW `orders_mirror` AS ', all_tables);
  PREPARE stmt FROM @ddl;
  EXECUTE stmt;
  DEALLOCATE PREPARE stmt;
END //
DELIMITER ;
CALL create_orders_mirror_tables();
DROP PROCEDURE create_orders_mirror_tables;
