package unnamed;

public final class UpdateWorkSpecOutputQuery extends StatementCache {
   public UpdateWorkSpecOutputQuery(PreferenceDatabase database) {
      super(database);
   }

   @Override
   public final String getSql() {
      // Parameters bind in order: output first, then id.
      return "UPDATE workspec SET output=? WHERE id=?";
   }
}
