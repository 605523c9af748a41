// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary): no camera can be had, so it hands back (extra "codedContent") the text given in its intent's "codedContent" extra or typed into its text field.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is set, the result is returned in onCreate without showing any layout.
        String given = getIntent().getStringExtra(CODED_CONTENT);
        if (given != null) {
            deliver(given);
            return;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("无法使用相机，请输入二维码内容");
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(input.getText().toString().trim());
            }
        });
        root.addView(hint);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }

    private void deliver(String content) {
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
        finish();
    }
}
