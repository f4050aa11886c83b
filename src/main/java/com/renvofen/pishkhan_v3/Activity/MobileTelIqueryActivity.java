package com.renvofen.pishkhan_v3.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.Class.SharedPref;
import com.renvofen.pishkhan_v3.Class.Utility;
import com.renvofen.pishkhan_v3.Models.Errors;
import com.renvofen.pishkhan_v3.Models.LastTermBillInfo;
import com.renvofen.pishkhan_v3.Models.MidTermBillInfo;
import com.renvofen.pishkhan_v3.Models.MobileBillRequest;
import com.renvofen.pishkhan_v3.Models.MobileBillResponse;
import com.renvofen.pishkhan_v3.R;
import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up the mobile bill for a number the user types and opens a payment URL for it. The token
 * is built once in onCreate from the stored mobile number and ANDROID_ID, then reused for both the
 * inquiry and the payment link. A successful inquiry labels the two radio buttons and fills four
 * id fields. The radio group listener copies the chosen term's bill and pay ids into txt_Bill and
 * txt_pay, and the pay button reads those two views when it builds the URL. The controls inside
 * li_showRow stay disabled until an inquiry succeeds.
 */
public class MobileTelIqueryActivity extends AppCompatActivity {

    Button btn_inquery,btn_PayPhoneBill;
    RadioButton middleBill, endBill;
    EditText txt_phone;
    ProgressDialog pd;
    LinearLayout li_showRow;
    TextView txt_pay, txt_Bill;

    /**
     * These hold the ids from the latest inquiry whose term status was 0. They are null before
     * that, and a later non-zero status leaves the previous values in place.
     */
    String LastPayId, LastBill_Id, MidPayId, MidBill_Id;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to views inflated here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_tel_iquery);

        li_showRow = findViewById(R.id.li_showRow);
        // Keeps the result section unusable until a successful inquiry re-enables it.
        new Utility().disableEnableControls(false, li_showRow);
        btn_inquery = findViewById(R.id.btn_inquery);
        btn_PayPhoneBill=(Button)findViewById(R.id.btn_PayPhoneBill);
        txt_phone = findViewById(R.id.txt_phone);
        txt_pay = findViewById(R.id.txt_pay);
        txt_Bill = findViewById(R.id.txt_Bill);


        SharedPref share = new SharedPref(getApplicationContext(), "Mobile");
        // Reads the number that LoginStep2Activity saved, so the token matches the one produced
        // during registration.
        final String mobile = share.GetKeyPref("Mobile");
        final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = new Utility().CreateToken(getApplicationContext(), android_id, mobile);

        //RadioButton
        middleBill = findViewById(R.id.middleBill);
        endBill = findViewById(R.id.endBill);
        RadioGroup rg_bill = findViewById(R.id.rg_bill);

        rg_bill.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Dispatches on the checked view's tag, not its id, so the layout's radio buttons
                // must carry the tags "middleBill" and "endBill"; any other tag changes nothing.
                switch (findViewById(checkedId).getTag().toString()) {
                    case "middleBill":
                        txt_Bill.setText(MidBill_Id);
                        txt_pay.setText(MidPayId);
                        break;
                    case "endBill":
                        txt_Bill.setText(LastBill_Id);
                        txt_pay.setText(LastPayId);
                        break;
                }
            }
        });

        btn_inquery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.hideKeyboard(MobileTelIqueryActivity.this);
                // A fresh dialog is created on every tap and stored in pd for the callbacks to
                // dismiss.
                pd = new ProgressDialog(MobileTelIqueryActivity.this);
                pd.setProgress(R.drawable.loading);
                pd.setMessage("در حال دريافت اطلاعات ...");
                pd.show();
                ServiceApi serviceApi = new ServiceApi(getApplicationContext());
                MobileBillRequest request = new MobileBillRequest();
                // The number is sent exactly as typed; this screen does not validate it.
                request.setMobileNumber(txt_phone.getText() + "");
                request.setToken(token);
                serviceApi.metodsApi.InqueryMobileBill(request).enqueue(new Callback<MobileBillResponse>() {
                    @Override
                    public void onResponse(Call<MobileBillResponse> call, Response<MobileBillResponse> response) {
                        if (response.isSuccessful()) {
                            MobileBillResponse mobileBillResponse = response.body();
                            Errors errors = mobileBillResponse.getError();
                            // An ErrorId of 0 means the inquiry succeeded; otherwise only
                            // ErrorText is shown and the section stays as it was.
                            if (errors.getErrorId() == 0) {
                                new Utility().disableEnableControls(true, li_showRow);
                                LastTermBillInfo lastTerm = mobileBillResponse.getData().getLastTermBillInfo();
                                MidTermBillInfo midTerm = mobileBillResponse.getData().getMidTermBillInfo();
                                // A status of 0 means there is a bill: the label shows its amount
                                // and the ids are stored and displayed. Any other status puts the
                                // server's message in the label instead.
                                if (lastTerm.getStatus() == 0) {
                                    endBill.setText("پایان دوره : " + lastTerm.getAmount());
                                    LastBill_Id = lastTerm.getBillId();
                                    LastPayId = lastTerm.getPayId();
                                    txt_Bill.setText(LastBill_Id);
                                    txt_pay.setText(LastPayId);
                                } else {
                                    endBill.setText("پایان دوره : " + lastTerm.getMessage());
                                }
                                // The mid-term block runs after the end-term block. When both
                                // statuses are 0, txt_Bill and txt_pay end up showing the mid-term
                                // ids whichever radio is checked, until the user changes the
                                // selection.
                                if (midTerm.getStatus() == 0) {
                                    middleBill.setText("میان دوره : " + midTerm.getAmount());
                                    MidBill_Id = midTerm.getBillId();
                                    MidPayId = midTerm.getPayId();
                                    txt_Bill.setText(MidBill_Id);
                                    txt_pay.setText(MidPayId);
                                } else {
                                    middleBill.setText("میان دوره : " + midTerm.getMessage());
                                }
                            } else {
                                Toast.makeText(MobileTelIqueryActivity.this, "خطا  : " + errors.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                            // Reached in both the success and error branches of a 2xx response, so
                            // the dialog always closes.
                            pd.dismiss();
                        } else {
                            pd.dismiss();
                            Toast.makeText(MobileTelIqueryActivity.this, "خطا در دریافت اطلاعات کد : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MobileBillResponse> call, Throwable t) {
                        // Network or parsing failures close the dialog and show Retrofit's
                        // message.
                        pd.dismiss();
                        Toast.makeText(MobileTelIqueryActivity.this, "خطا در ارتباط با سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        btn_PayPhoneBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Produces Http_URL +
                // "Payment/StartPayBill?BillingCode=B&PaymentCode=P&Token=T&ReturnParam=MobileTellQuery",
                // where B and P are the texts currently shown in txt_Bill and txt_pay.
                String payBillUrl=ServiceApi.Http_URL+"Payment/StartPayBill";
                payBillUrl+="?BillingCode="+txt_Bill.getText();
                payBillUrl+="&PaymentCode="+txt_pay.getText();
                payBillUrl+="&Token="+token;
                payBillUrl+="&ReturnParam=MobileTellQuery";
                // ACTION_VIEW hands the URL to whichever installed app handles it, normally a web
                // browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(payBillUrl));
                startActivity(intent);
            }
        });
    }
}
