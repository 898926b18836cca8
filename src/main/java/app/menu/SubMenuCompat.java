package app.menu;

import android.view.SubMenu;

/**
 * SubMenuCompat
 * <p>
 * 同时扩展 {@link MenuCompat} 与 {@link SubMenu} 的子菜单接口。
 */
public interface SubMenuCompat extends MenuCompat, SubMenu {
}
