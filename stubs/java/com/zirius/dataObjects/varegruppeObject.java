package com.zirius.dataObjects;

/** Stand-in for the ERP's data object of the table varegruppe: it only names that table to DBService. */
public class varegruppeObject {
}
