package lolodev.permissionswrapper.callback;

/**
 * Stand-in for the lolodev permissions wrapper (not served): how the user answered.
 */
public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
