INSERT INTO ORG VALUES ('C1', 1, 'HO1', 'O1', 'Head office'), ('C1', 1, 'HO1', 'O2', 'Branch'),
    ('C1', 1, 'HO2', 'O9', 'Other head office'), ('C2', 1, 'HO1', 'O8', 'Other cloud');
INSERT INTO COA VALUES ('C1', 1, 'HO1', 100, 'Cash'), ('C1', 1, 'HO1', 101, 'Bank'),
    ('C1', 2, 'HO1', 102, 'Other location'), ('C1', 1, 'HO2', 103, 'Other head office');
INSERT INTO COG VALUES ('C1', 1, 'HO1', 'G1', 'Assets'), ('C1', 1, 'HO1', 'G2', 'Income'),
    ('C2', 1, 'HO1', 'G9', 'Other cloud');
INSERT INTO VOU (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, VOU_ID, VOU_TYPE, VOU_DT, COA_ID, COG_ID, AMT, REV_FLG)
VALUES ('C1', 1, 'HO1', 'O1', 'V1', 1, DATE '2026-01-05', 100, 'G1', 250.00, 'N'),
    ('C1', 1, 'HO1', 'O1', 'V2', 2, DATE '2026-02-10', 101, NULL, 80.00, 'N'),
    ('C1', 1, 'HO1', 'O1', 'V3', 1, DATE '2026-01-31', 100, 'G2', 40.00, 'N'),
    ('C1', 1, 'HO1', 'O1', 'V4', 1, DATE '2026-01-06', 100, 'G1', 5.00, 'Y'),
    ('C1', 1, 'HO1', 'O2', 'V5', 1, DATE '2026-01-05', 100, 'G1', 9.00, 'N'),
    ('C1', 2, 'HO1', 'O1', 'V6', 1, DATE '2026-01-05', 100, 'G1', 7.00, 'N');
