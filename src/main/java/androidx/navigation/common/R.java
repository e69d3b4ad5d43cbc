package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int action = 0x7f030002;

    public static int argType = 0x7f03003d;

    public static int destination = 0x7f030184;

    public static int enterAnim = 0x7f0301ba;

    public static int exitAnim = 0x7f0301c5;

    public static int launchSingleTop = 0x7f030280;

    public static int popEnterAnim = 0x7f030399;

    public static int popExitAnim = 0x7f03039a;

    public static int popUpTo = 0x7f03039b;

    public static int popUpToInclusive = 0x7f03039c;

    public static int popUpToSaveState = 0x7f03039d;

    public static int restoreState = 0x7f0303bf;

    public static int route = 0x7f0303c5;

    public static int startDestination = 0x7f03040e;

    public static int mimeType = 0x7f030327;

    public static int uri = 0x7f0304e7;

    public static int nullable = 0x7f03036c;

    private attr() {
    }
  }

  public static final class styleable {
    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int NavAction_android_id;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_argType = 2;

    public static int NavArgument_android_name;

    public static int NavArgument_nullable = 3;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label;

    public static int Navigator_route = 2;

    public static int NavGraphNavigator_startDestination;

    public static int[] NavAction = new int[] {
      0x010100d0,
      0x7f030184,
      0x7f0301ba,
      0x7f0301c5,
      0x7f030280,
      0x7f030399,
      0x7f03039a,
      0x7f03039b,
      0x7f03039c,
      0x7f03039d,
      0x7f0303bf
    };

    public static int[] NavArgument = new int[] {
      0x01010003,
      0x010101ed,
      0x7f03003d,
      0x7f03036c
    };

    public static int[] NavDeepLink = new int[] {
      0x010104ee,
      0x7f030002,
      0x7f030327,
      0x7f0304e7
    };

    public static int[] NavGraphNavigator = new int[] {
      0x7f03040e
    };

    public static int[] Navigator = new int[] {
      0x01010001,
      0x010100d0,
      0x7f0303c5
    };

    private styleable() {
    }
  }
}
