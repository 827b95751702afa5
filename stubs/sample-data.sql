-- Sample data for trying the report: groups, brands, suppliers, six products, and order and
-- purchase lines dated around today. Loaded once; rows already there are kept.
INSERT IGNORE INTO varegruppe (id, navn) VALUES (1, 'Verktøy'), (2, 'Festemidler'), (3, 'Maling');
INSERT IGNORE INTO merke (id, navn) VALUES (1, 'Fjord'), (2, 'Nordlys'), (3, 'Tinde');
INSERT IGNORE INTO leverandor (id, navn) VALUES (1, 'Bygg AS'), (2, 'Jernvare AS');
INSERT IGNORE INTO varer (id, navn, soknavn, varegruppeid, merkeid, levid, beholdning, leveringsdager) VALUES
  ('1001', 'Hammer 500 g', 'HAMMER', 1, 1, 1, 12, 7),
  ('1002', 'Skrutrekker sett', 'SKRUTREKKER', 1, 2, 1, 5, 10),
  ('1003', 'Sag 22"', 'SAG', 1, 3, 2, 0, 14),
  ('2001', 'Skruer 4x40 (200)', 'SKRUER', 2, 2, 2, 40, 5),
  ('2002', 'Spiker 75 mm (1 kg)', 'SPIKER', 2, 1, 2, 8, 5),
  ('3001', 'Maling hvit 3 l', 'MALING', 3, 3, 1, 20, 21);
INSERT IGNORE INTO ordrelinjer (id, vareid, antall, dato) VALUES
  (1, '1001', 4, CURDATE()),
  (2, '1001', 6, DATE_ADD(CURDATE(), INTERVAL 1 MONTH)),
  (3, '1001', 5, DATE_ADD(CURDATE(), INTERVAL 2 MONTH)),
  (4, '1002', 7, DATE_ADD(CURDATE(), INTERVAL 1 MONTH)),
  (5, '2001', 25, DATE_ADD(CURDATE(), INTERVAL 3 MONTH)),
  (6, '2002', 3, CURDATE()),
  (7, '1001', 9, DATE_SUB(CURDATE(), INTERVAL 12 MONTH)),
  (8, '1001', 8, DATE_SUB(CURDATE(), INTERVAL 11 MONTH)),
  (9, '2001', 30, DATE_SUB(CURDATE(), INTERVAL 10 MONTH)),
  (10, '3001', 12, DATE_SUB(CURDATE(), INTERVAL 8 MONTH));
INSERT IGNORE INTO innkjopslinjer (id, vareid, antall, dato) VALUES
  (1, '1001', 10, DATE_ADD(CURDATE(), INTERVAL 2 MONTH)),
  (2, '1002', 2, DATE_ADD(CURDATE(), INTERVAL 1 MONTH)),
  (3, '2001', 20, DATE_ADD(CURDATE(), INTERVAL 4 MONTH));
