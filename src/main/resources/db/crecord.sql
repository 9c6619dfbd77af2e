-- Database crecord: the consumers' exchange records, sharded by consumer id into consumer_exchange_record_0000 ..
-- consumer_exchange_record_1023 (suffix = consumer id % 1024, 4 digits); their ids come from the sequence table.
-- Applied by stubs/services; safe to apply again.
CREATE TABLE IF NOT EXISTS `consumer_exchange_record_sequence` (
  `id` BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP PROCEDURE IF EXISTS create_consumer_exchange_record_tables;
DELIMITER //
CREATE PROCEDURE create_consumer_exchange_record_tables()
BEGIN
  DECLARE i INT DEFAULT 0;
  WHILE i < 1024 DO
    SET @ddl = CONCAT('CREATE TABLE IF NOT EXISTS `consumer_exchange_record_', LPAD(i, 4, '0'), '` (
  `id` BIGINT NOT NULL,
  `consumer_id` BIGINT NULL,
  `app_id` BIGINT NULL,
  `type` INT NULL,
  `relation_id` BIGINT NULL,
  `relation_type` INT NULL,
  `order_id` BIGINT NULL,
  `json` TEXT NULL,
  `switchs` BIGINT NULL,
  `over_due` DATETIME NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY `idx_consumer` (`consumer_id`, `type`),
  KEY `idx_relation` (`relation_id`, `relation_type`),
  KEY `idx_order` (`order_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4');
    PREPARE stmt FROM @ddl;
    EXECUTE stmt;
    DEALLOCATE PREPARE stmt;
    SET i = i + 1;
  END WHILE;
END //
DELIMITER ;
CALL create_consumer_exchange_record_tables();
DROP PROCEDURE create_consumer_exchange_record_tables;
