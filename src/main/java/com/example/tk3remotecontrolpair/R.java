package com.example.tk3remotecontrolpair;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int blue = 0x7f050022;

    public static int dark_orange = 0x7f05003c;

    public static int gray = 0x7f05006b;

    public static int gray_white = 0x7f05006c;

    public static int green = 0x7f05006d;

    public static int light_orange = 0x7f050070;

    public static int orange = 0x7f0502e4;

    public static int purple_200 = 0x7f0502ed;

    public static int purple_500 = 0x7f0502ee;

    public static int purple_700 = 0x7f0502ef;

    public static int red = 0x7f0502f0;

    public static int teal_200 = 0x7f0502fd;

    public static int teal_700 = 0x7f0502fe;

    public static int warm_yellow = 0x7f050301;

    public static int white = 0x7f050302;

    private color() {
    }
  }

  public static final class dimen {
    public static int fab_margin = 0x7f060090;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int abc_ic_menu_overflow_material = 0x7f070045;

    public static int ic_app_logo = 0x7f07009c;

    public static int ic_app_logo_background = 0x7f07009d;

    public static int ic_back = 0x7f07009f;

    public static int ic_bluetooth_blue = 0x7f0700a0;

    public static int ic_bluetooth_connected = 0x7f0700a1;

    public static int ic_bluetooth_disabled = 0x7f0700a2;

    public static int ic_bluetooth_scan = 0x7f0700a3;

    public static int ic_bluetooth_white = 0x7f0700a4;

    public static int ic_close = 0x7f0700ad;

    public static int ic_down_24 = 0x7f0700ae;

    public static int ic_empty_ble = 0x7f0700af;

    public static int ic_launcher_background = 0x7f0700b1;

    public static int ic_launcher_foreground = 0x7f0700b2;

    public static int ic_location_disabled = 0x7f0700b3;

    public static int ic_location_off = 0x7f0700b4;

    public static int ic_right_24 = 0x7f0700bc;

    public static int ic_scan_ble = 0x7f0700bd;

    public static int ic_select_ble = 0x7f0700bf;

    public static int icon_remote_control = 0x7f0700c0;

    public static int record_progress = 0x7f070109;

    public static int round_bluetooth_24 = 0x7f07010a;

    public static int scan_light = 0x7f07010b;

    public static int shape_property_bg = 0x7f07010c;

    private drawable() {
    }
  }

  public static final class id {
    public static int bt_pair_remote_control = 0x7f080067;

    public static int bt_return_rq = 0x7f080068;

    public static int bt_scan_rq = 0x7f080069;

    public static int bt_search_device = 0x7f08006a;

    public static int btn_enable_bluetooth = 0x7f08006b;

    public static int btn_enable_location = 0x7f08006c;

    public static int btn_request_camera_permission = 0x7f08006d;

    public static int btn_request_connect_permission = 0x7f08006e;

    public static int btn_request_location_permission = 0x7f08006f;

    public static int btn_request_scan_permission = 0x7f080070;

    public static int button_first = 0x7f080072;

    public static int button_second = 0x7f080073;

    public static int empty_lay = 0x7f0800c2;

    public static int enable_bluetooth_lay = 0x7f0800c3;

    public static int enable_location_lay = 0x7f0800c4;

    public static int imageView = 0x7f0800f7;

    public static int imageView2 = 0x7f0800f8;

    public static int imageView3 = 0x7f0800f9;

    public static int item_device = 0x7f080101;

    public static int mETPassword = 0x7f080113;

    public static int main = 0x7f080114;

    public static int ml_password = 0x7f080133;

    public static int pb_scan_loading = 0x7f080184;

    public static int previewView = 0x7f08018c;

    public static int request_bluetooth_connect_lay = 0x7f080193;

    public static int request_bluetooth_scan_lay = 0x7f080194;

    public static int request_camera_lay = 0x7f080195;

    public static int request_location_lay = 0x7f080196;

    public static int rv_device = 0x7f08019f;

    public static int scanView = 0x7f0801a4;

    public static int text = 0x7f0801ef;

    public static int textView2 = 0x7f0801f6;

    public static int textview_first = 0x7f080200;

    public static int textview_second = 0x7f080201;

    public static int toolbar = 0x7f080207;

    public static int tv_device_name = 0x7f080213;

    public static int tv_mac_address = 0x7f080214;

    public static int tv_rssi = 0x7f080215;

    public static int tv_scan_status = 0x7f080216;

    public static int tw_password = 0x7f080217;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_main = 0x7f0b001c;

    public static int activity_qr_code = 0x7f0b001d;

    public static int activity_result = 0x7f0b001e;

    public static int activity_scan = 0x7f0b001f;

    public static int fragment_first = 0x7f0b0030;

    public static int fragment_second = 0x7f0b0031;

    public static int item_device_rv = 0x7f0b0032;

    public static int lay_android12_should_connect = 0x7f0b0033;

    public static int lay_android12_should_scan = 0x7f0b0034;

    public static int lay_empty = 0x7f0b0035;

    public static int lay_empty_ble = 0x7f0b0036;

    public static int lay_should_camera_lay = 0x7f0b0037;

    public static int lay_should_enable_bluetooth = 0x7f0b0038;

    public static int lay_should_enable_location = 0x7f0b0039;

    public static int lay_should_location_lay = 0x7f0b003a;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_foreground = 0x7f0d0001;

    public static int ic_launcher_round = 0x7f0d0002;

    public static int ic_logo = 0x7f0d0003;

    public static int ic_scanning = 0x7f0d0004;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f0f001d;

    public static int camera_permission_is_required = 0x7f0f002c;

    public static int cblestatus = 0x7f0f002d;

    public static int grant_permission = 0x7f0f004a;

    public static int lorem_ipsum = 0x7f0f004e;

    public static int next = 0x7f0f00b5;

    public static int previous = 0x7f0f00bb;

    public static int you_need_to_request_this_permission_and_use_the_camera_permission = 0x7f0f00c3;

    private string() {
    }
  }

  public static final class style {
    public static int Base_Theme_TK3RemoteControlPair = 0x7f100078;

    public static int BottomSheetDialogStyle = 0x7f100120;

    public static int Theme_TK3RemoteControlPair = 0x7f100278;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;

    private xml() {
    }
  }
}
