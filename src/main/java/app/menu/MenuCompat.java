package app.menu;

import android.view.Menu;

/**
 * MenuCompat
 * <p>
 * 扩展自 Android 的 {@link Menu} 接口的菜单接口。
 */
public interface MenuCompat extends Menu {
}
