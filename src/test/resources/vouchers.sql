INSERT INTO ORG VALUES ('C1', 1, 'HO1', 'O1', 'Main'), ('C1', 1, 'HO1', 'O2', 'Branch'), ('C1', 1, 'HO2', 'O9', 'HO2'),
    ('C2', 1, 'HO1', 'O8', 'C2');
INSERT INTO COA VALUES ('C1', 1, 'HO1', 100, 'Cash'), ('C1', 1, 'HO1', 101, 'Bank'), ('C1', 2, 'HO1', 102, 'S2'),
    ('C1', 1, 'HO2', 103, 'HO2');
INSERT INTO COG VALUES ('C1', 1, 'HO1', 'G1', 'Assets'), ('C1', 1, 'HO1', 'G2', 'Income'), ('C2', 1, 'HO1', 'G9', 'C2');
INSERT INTO VOU VALUES ('C1', 1, 'HO1', 'O1', 'V1', 1, DATE '2026-01-05', 100, 'G1', 250, 'N', NULL),
    ('C1', 1, 'HO1', 'O1', 'V2', 2, DATE '2026-02-10', 101, NULL, 80, 'N', NULL),
    ('C1', 1, 'HO1', 'O1', 'V3', 1, DATE '2026-01-31', 100, 'G2', 40, 'N', NULL),
    ('C1', 1, 'HO1', 'O1', 'V4', 1, DATE '2026-01-06', 100, 'G1', 5, 'Y', NULL),
    ('C1', 1, 'HO1', 'O2', 'V5', 1, DATE '2026-01-05', 100, 'G1', 9, 'N', NULL),
    ('C1', 2, 'HO1', 'O1', 'V6', 1, DATE '2026-01-05', 100, 'G1', 7, 'N', NULL);
