package unnamed;

public interface ServiceMarker extends ServiceBase {

}
