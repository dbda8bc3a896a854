package unnamed;

public final class MenuHost implements androidx.appcompat.view.menu.j {
}
