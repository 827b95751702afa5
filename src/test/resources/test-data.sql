-- Rows for the tests in the database purchase_test, whose figures the tests work out by hand.
DELETE FROM varer;
DELETE FROM ordrelinjer;
DELETE FROM innkjopslinjer;
DELETE FROM varegruppe;
DELETE FROM merke;
DELETE FROM leverandor;
INSERT INTO varegruppe VALUES (1, 'Verktøy'), (2, 'Maling');
INSERT INTO merke VALUES (1, 'Fjord'), (2, 'Tinde');
INSERT INTO leverandor VALUES (1, 'Bygg AS'), (2, 'Jernvare AS');
INSERT INTO varer VALUES ('A1', 'Hammer', 'HAMMER', 1, 1, 1, 4, 5), ('A2', 'Sag', 'SAG', 1, 2, 1, 0, 2),
  ('B1', 'Maling hvit', 'MALING', 2, 2, 2, 7, 0);
INSERT INTO ordrelinjer (vareid, antall, dato) VALUES ('A1', 4, CURDATE()), ('A1', 100, CURDATE() - INTERVAL 1 DAY),
  ('A1', 3, CURDATE() + INTERVAL 1 MONTH), ('A1', 8, CURDATE() + INTERVAL 2 MONTH),
  ('A1', 6, CURDATE() - INTERVAL 12 MONTH), ('A1', 7, CURDATE() - INTERVAL 11 MONTH), ('A2', 1, CURDATE()), ('B1', 9, CURDATE());
INSERT INTO innkjopslinjer (vareid, antall, dato) VALUES ('A1', 2, CURDATE() + INTERVAL 1 MONTH), ('A1', 50, CURDATE() - INTERVAL 1 DAY),
  ('A2', 1, CURDATE() + INTERVAL 12 MONTH);
