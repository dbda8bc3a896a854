package unnamed;

/** Turns a metadata search's episode into the episode a show lists (LambdaTask kind 14); lost in this copy. */
public final class EpisodeMapper {
   private EpisodeMapper() {
   }

   public static Object toEpisode(EpisodeInfo info) {
      throw new IllegalStateException("EpisodeMapper.toEpisode is lost in this copy");
   }
}
