/*
 * Stand-in for the RichAuth one-tap login SDK's page configuration (the SDK is not here). The
 * builder keeps what the stand-in page in RichAuth shows and calls; the other settings style the
 * real page and are taken without effect.
 */
package com.rich.oauth.core;

import android.view.View;

import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.PressBackListener;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;

public class UIConfigBuild {

    View contentView;
    String loginBtnText;
    boolean protocolSelected;
    int unCheckWay;
    String checkTipText;
    String privacyContentText;
    int themeId;
    int windowWidth;
    int windowHeight;
    String enterAnim;
    String exitAnim;
    boolean autoClose;
    AuthLoginClickListener loginClickListener;
    AuthPageInListener pageInListener;
    CheckboxCheckedChangeListener checkedChangeListener;
    UnCheckDialogAuthLoginListener uncheckDialogListener;
    PressBackListener pressBackListener;

    public static class Builder {

        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            config.contentView = view;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            config.loginBtnText = text;
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            config.protocolSelected = selected;
            return this;
        }

        public Builder setUnCheckWay(int way) {
            config.unCheckWay = way;
            return this;
        }

        public Builder setCheckTipText(String text) {
            config.checkTipText = text;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            config.privacyContentText = text;
            return this;
        }

        public Builder setAuthPageWindowThemeId(int themeId) {
            config.themeId = themeId;
            return this;
        }

        public Builder setAuthPageWindowWith(int width) {
            config.windowWidth = width;
            return this;
        }

        public Builder setAuthPageWindowHight(int height) {
            config.windowHeight = height;
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            config.enterAnim = enterAnim;
            config.exitAnim = exitAnim;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            config.autoClose = autoClose;
            return this;
        }

        public Builder setAuthLoginClickListener(AuthLoginClickListener listener) {
            config.loginClickListener = listener;
            return this;
        }

        public Builder setAuthLoginPageInListener(AuthPageInListener listener) {
            config.pageInListener = listener;
            return this;
        }

        public Builder setOnCheckboxCheckedChange(CheckboxCheckedChangeListener listener) {
            config.checkedChangeListener = listener;
            return this;
        }

        public Builder setUncheckDialogAuthLoginListener(UnCheckDialogAuthLoginListener listener) {
            config.uncheckDialogListener = listener;
            return this;
        }

        public Builder setOnPressBackListener(PressBackListener listener) {
            config.pressBackListener = listener;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightColor) { return this; }
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberOffsetX(int offset) { return this; }
        public Builder setNumberOffsetY(int offset) { return this; }
        public Builder setLoginBtnTextSize(int size) { return this; }
        public Builder setLoginBtnTextBold(boolean bold) { return this; }
        public Builder setLoginBtnWidth(int width) { return this; }
        public Builder setLoginBtnHight(int height) { return this; }
        public Builder setLoginBtnTextColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setLogBtnMarginLeft(int margin) { return this; }
        public Builder setLogBtnMarginRight(int margin) { return this; }
        public Builder setProtocol(String name, String url) { return this; }
        public Builder setPrivacyBookSymbol(boolean bookSymbol) { return this; }
        public Builder setPrivacyOffsetY(int offset) { return this; }
        public Builder setPrivacyOffsetY_B(int offset) { return this; }
        public Builder setPrivacyMarginLeft(int margin) { return this; }
        public Builder setPrivacyMarginRight(int margin) { return this; }
        public Builder setClauseBaseColor(int color) { return this; }
        public Builder setClauseColor(int color) { return this; }
        public Builder setIsGravityCenter(boolean center) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setCheckBoxImageWidth(int width) { return this; }
        public Builder setCheckBoxImageheight(int height) { return this; }
        public Builder setPrivacyNavBgColor(int color) { return this; }
        public Builder setPrivacyNavTextColor(int color) { return this; }
        public Builder setPrivacyNavTextSize(int size) { return this; }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutId) { return this; }
        public Builder setAuthPageWindowMode(boolean windowMode) { return this; }
        public Builder setAuthPageWindowOffsetX(int offset) { return this; }
        public Builder setAuthPageWindowOffsetY(int offset) { return this; }
        public Builder setAuthPageWindowBottom(int bottom) { return this; }
        public Builder setBackButton(boolean show) { return this; }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }
        public Builder setAppLanguageType(int languageType) { return this; }
        public Builder setCheckboxUnCheckedClickListener(CheckboxUnCheckedClickListener listener) { return this; }

        public UIConfigBuild build() {
            return config;
        }
    }
}
