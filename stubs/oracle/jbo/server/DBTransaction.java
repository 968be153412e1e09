// Stand-in for the ADF Business Components runtime: the module's JDBC transaction.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DBTransaction {
    private final Connection connection;

    DBTransaction(Connection connection) throws SQLException {
        this.connection = connection;
        connection.setAutoCommit(false);
    }

    /**
     * Unlike ADF, this stub ignores the noRowsPrefetch count.
     */
    public PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch) throws SQLException {
        return connection.prepareStatement(sql);
    }

    public void commit() throws SQLException {
        connection.commit();
    }
}
