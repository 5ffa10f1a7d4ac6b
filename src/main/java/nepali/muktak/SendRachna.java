/*
 * Collects a name, subject and message and hands them to a mail app the user picks, addressed to a
 * fixed submission address. Sending goes ahead only when a network is active; otherwise a Snackbar
 * reports that there is no connection.
 */
package nepali.muktak;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SendRachna extends AppCompatActivity {
    private EditText name,eSubject,eMsg;
    private Button btn;
    private CoordinatorLayout coordinatorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_jokes);

        name=findViewById(R.id.txtname);
        eSubject=findViewById(R.id.txtSub);
        eMsg=findViewById(R.id.txtMsg);
        btn=findViewById(R.id.btnSend);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);



        // The fields are read when the button is pressed, so the latest typed text is sent.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connectivityManager=(ConnectivityManager)getApplication().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null &&
                        networkInfo.isConnected() && networkInfo.isAvailable()) {

                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"submissions@mail.example"});
                    // A newline and a fixed tag are appended to whatever subject the user typed.
                    intent.putExtra(Intent.EXTRA_SUBJECT,eSubject.getText().toString()+"\nNpaliMuktak");
                    // Name and message are joined with no separator: name X and message Y give
                    // "send by:", a newline, then XY.
                    intent.putExtra(Intent.EXTRA_TEXT,"send by:\n"+name.getText().toString()+eMsg.getText());
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    intent.setType("message/rfc822");
                    // createChooser shows the picker on every send instead of using a default app.
                    startActivity(Intent.createChooser(intent,"Choose Mail App"));
                } else {
                    Snackbar.make(coordinatorLayout,"No internet connection !",Snackbar.LENGTH_SHORT).show();
                }


            }
        });

    }
}
