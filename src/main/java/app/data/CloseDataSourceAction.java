/*
 * An RxJava Action that closes the Fresco data source it was built with, and does nothing when
 * that source is null.
 */
package app.data;

public final class CloseDataSourceAction implements io.reactivex.functions.Action {
    public final com.facebook.datasource.DataSource dataSource;

    public CloseDataSourceAction(com.facebook.datasource.DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        if (dataSource != null) {
            dataSource.close();
        }
    }
}
