/*
 * Both test classes call load from @BeforeAll, so the scripts run again for each class, against
 * the same database.
 */
package com.pelnera.report.analyze;

import com.zirius.db.DBService;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Statement;

/** Points the report at the database purchase_test, as the program starts, and fills it with test-data.sql. */
public class TestDb {

	public static void load() throws Exception {
		// Set before init so that this URL wins over the one in purchase.properties; user and
		// password still come from the file unless they are also set as system properties.
		System.setProperty("db.url", "jdbc:mariadb://localhost:3306/purchase_test");
		PurchaseAnanlyzeMain.init();
		try (Statement statement = DBService.getConnection().createStatement()) {
			// Statements are split at every ';', so neither script may hold a semicolon inside a
			// statement, for example in a string literal. Blank pieces, such as the one after the
			// last ';', are skipped.
			for (final String sql : (read("/schema.sql") + read("/test-data.sql")).split(";")) {
				if (!sql.isBlank()) {
					statement.execute(sql);
				}
			}
		}
	}

	private static String read(final String resource) throws Exception {
		try (InputStream in = TestDb.class.getResourceAsStream(resource)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

}
