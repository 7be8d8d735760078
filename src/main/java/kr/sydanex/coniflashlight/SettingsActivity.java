package kr.sydanex.coniflashlight;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** 시작 모드와 시작 시 플래쉬 상태 설정 화면 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
