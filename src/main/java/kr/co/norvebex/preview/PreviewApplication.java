package kr.co.norvebex.preview;

import android.app.Application;

public class PreviewApplication extends Application {
}
