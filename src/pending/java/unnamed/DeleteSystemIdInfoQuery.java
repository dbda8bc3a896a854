package unnamed;

public final class DeleteSystemIdInfoQuery extends StatementCache {
    @Override
    public final String getSql() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }

    public DeleteSystemIdInfoQuery(PreferenceDatabase database) {
        super(database);
    }
}
