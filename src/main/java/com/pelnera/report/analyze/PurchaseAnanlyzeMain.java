/*
 * Turns both kinds of failure, an unreadable settings file and a refused connection, into
 * IllegalStateException, so a caller of init deals with a single unchecked exception type.
 */
package com.pelnera.report.analyze;

import com.zirius.db.DBService;

import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Runs before the window is built: reads purchase.properties, where a system property of the
 * same name wins, and opens the database connection that DBService holds for the rest.
 */
public class PurchaseAnanlyzeMain {

	public static void init() {
		final Properties settings = new Properties();
		// purchase.properties must be on the class path: otherwise getResourceAsStream returns
		// null and load throws NullPointerException.
		try (InputStream in = PurchaseAnanlyzeMain.class.getResourceAsStream("/purchase.properties")) {
			settings.load(in);
		} catch (final IOException e) {
			throw new IllegalStateException("Kan ikke lese purchase.properties: " + e.getMessage(), e);
		}
		// The second argument of System.getProperty is only the fallback, so a -Ddb.url setting
		// beats the file. With neither one set, url is null.
		final String url = System.getProperty("db.url", settings.getProperty("db.url"));
		try {
			DBService.setConnection(DriverManager.getConnection(url, System.getProperty("db.user", settings.getProperty("db.user")),
					System.getProperty("db.password", settings.getProperty("db.password"))));
		} catch (final SQLException e) {
			throw new IllegalStateException("Kan ikke koble til databasen " + url + ": " + e.getMessage(), e);
		}
	}

}
