package app.data;

public final class CloseDataSourceAction implements io.reactivex.functions.Action {
    public final com.facebook.datasource.DataSource dataSource;

    public CloseDataSourceAction(com.facebook.datasource.DataSource dVar) {
        this.dataSource = dVar;
    }

    @Override
    public final void run() {
        com.facebook.datasource.DataSource dVar = this.dataSource;
        // A null data source is ignored.
        if (dVar != null) {
            dVar.close();
        }
    }
}
