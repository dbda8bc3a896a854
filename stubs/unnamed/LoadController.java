// Stand-in for ExoPlayer r1's DefaultLoadControl, which no registry serves.
package unnamed;

public class LoadController {
    public LoadController(Object allocator) {
    }
}
