/*
 * Shows a feedback text box and a button. Pressing the button toasts a warning if the box is
 * empty; otherwise it toasts a thank-you and closes the screen. The entered text is only checked
 * for emptiness here.
 */
package com.solrilix.you.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solrilix.you.R;
import com.solrilix.you.module.base.BaseActivity;
import com.solrilix.you.utils.StatusBarCompat;

public class FeedBackActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feed_back);

        final Button feed_back_btn = findViewById(R.id.feed_back_btn);

        final EditText feed_back_et = findViewById(R.id.feed_back_et);

        feed_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so a box holding only spaces counts as filled.
                if (feed_back_et.getText().toString().isEmpty()) {
                    Toast.makeText(FeedBackActivity.this, "反馈信息不可为空", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(FeedBackActivity.this, "谢谢你的反馈, 我们会尽快处理", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Asks the base activity for the light status bar style.
     */
    @Override public int preferredStatusBarStyle() {
        return StatusBarCompat.STYLE_LIGHT;
    }
}
