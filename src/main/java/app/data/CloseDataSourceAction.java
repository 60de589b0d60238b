package app.data;

public final class CloseDataSourceAction implements q3.a.d0.a {
    public final j.g.j0.e dataSource;

    public CloseDataSourceAction(j.g.j0.e dVar) {
        this.dataSource = dVar;
    }

    @Override
    public final void run() {
        j.g.j0.e dVar = this.dataSource;
        // A null data source is ignored.
        if (dVar != null) {
            dVar.close();
        }
    }
}
