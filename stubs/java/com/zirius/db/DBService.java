package com.zirius.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ERP's data service: holds the one database connection and serves the table
 * named after a data-object class less "Object" (varegruppeObject is varegruppe).
 */
public class DBService {

    private static Connection connection;
    private final String table;

    public DBService(final Class<?> dataObject) {
        table = dataObject.getSimpleName().replaceFirst("Object$", "");
    }

    public static Connection getConnection() {
        return connection;
    }

    public static void setConnection(final Connection connection) {
        DBService.connection = connection;
    }

    /** Each row of the table as its id and navn, in id order. */
    public List<String[]> list() throws SQLException {
        final List<String[]> rows = new ArrayList<>();
        try (Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery("SELECT id, navn FROM " + table + " ORDER BY id")) {
            while (rs.next()) {
                rows.add(new String[] {rs.getString(1), rs.getString(2)});
            }
        }
        return rows;
    }
}
