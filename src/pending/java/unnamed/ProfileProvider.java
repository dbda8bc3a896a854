package unnamed;

public interface ProfileProvider extends BaseDescriptor {
	Holder getProfile();
}
