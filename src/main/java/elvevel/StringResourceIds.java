/*
 * Holds seventeen int constants for text labels, each a compile-time constant that javac inlines
 * into the classes using it.
 */
package elvevel;

/**
 * 资源 ID 引用类
 */
public final class StringResourceIds {

    /**
     * No two fields share a value, and together they fill every integer from 2131755340 to
     * 2131755356, so a new field needs a value outside that range to stay unique.
     */
    public static final int confirmLabel = 2131755347;

    public static final int cancelLabel = 2131755346;

    public static final int retryLabel = 2131755348;

    public static final int errorLabel = 2131755344;

    public static final int successLabel = 2131755352;

    public static final int warningLabel = 2131755342;

    public static final int infoLabel = 2131755354;

    public static final int closeLabel = 2131755356;

    public static final int titleLabel = 2131755355;

    public static final int deleteLabel = 2131755345;

    public static final int saveLabel = 2131755351;

    public static final int searchLabel = 2131755343;

    public static final int backLabel = 2131755341;

    public static final int nextLabel = 2131755340;

    public static final int submitLabel = 2131755349;

    public static final int resetLabel = 2131755350;

    public static final int editLabel = 2131755353;

}
