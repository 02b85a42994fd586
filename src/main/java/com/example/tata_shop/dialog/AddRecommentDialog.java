/*
 * Builds a modal dialog for adding a recommender: Builder.create inflates the layout, wires a
 * number field, a search button, a scan icon, cancel and confirm buttons, and a vertical list of
 * candidates, then returns the dialog without showing it. Cancel dismisses it; confirm hands the
 * dialog to the listener passed to the Builder, which must dismiss it itself because back presses
 * and outside touches are disabled.
 */
package com.example.tata_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;

public class AddRecommentDialog extends Dialog {

  public AddRecommentDialog(Context context) {
    super(context);
  }

  public AddRecommentDialog(Context context, int theme) {
    super(context, theme);
  }

  /**
   * create builds a new dialog on each call, so one Builder can produce several independent
   * dialogs that share the same confirm listener.
   */
  public static class Builder {

    private Context context;
    /**
     * Only the two-argument constructor sets this; create reads it when confirm is tapped.
     */
    private OnClickListener positiveButtonClickListener;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder(Context context,
                   OnClickListener positiveOnlisterner)
    {
      this.context = context;
      this.positiveButtonClickListener = positiveOnlisterner;
    }

    /**
     * Create the custom dialog
     */

    public AddRecommentDialog create() {

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // instantiate the dialog with the custom Theme
      final AddRecommentDialog dialog = new AddRecommentDialog(context, R.style.MyDialog);
      View layout = inflater.inflate(R.layout.add_recommend_dialog, null);
      // Fills the window width and sizes the height to the content.
      dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      // With both off, the dialog closes only through the cancel button, a listener that dismisses
      // it, or other code calling dismiss.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      EditText et_tt_number=layout.findViewById(R.id.et_tt_number);
      ImageView iv_scan=layout.findViewById(R.id.iv_scan);
      TextView tv_search=layout.findViewById(R.id.tv_search);
      TextView tv_cancel=layout.findViewById(R.id.tv_cancel);
      TextView tv_define=layout.findViewById(R.id.tv_define);
      RecyclerView recycler=layout.findViewById(R.id.recycler);
      RecommendAdapter recommentAdapter = new RecommendAdapter(R.layout.item_recommend__people);
      recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
      recycler.setAdapter(recommentAdapter);

      tv_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });

      tv_define.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // BUTTON_POSITIVE lets a listener shared with other dialogs tell this confirm tap apart;
          // the dialog stays open until the listener dismisses it.
          positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        }
      });

      iv_scan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });
      tv_search.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Trimming means input of only spaces counts as empty and shows the prompt instead of
          // searching.
          if (TextUtils.isEmpty(et_tt_number.getText().toString().trim())){
            Toast.makeText(context,"请输入推荐人员沓沓号",Toast.LENGTH_SHORT).show();
            return;
          }

        }
      });

      dialog.setContentView(layout);
      return dialog;
    }

    /**
     * Binds each row from layout item_recommend__people; create gives it no items, so the list
     * starts empty.
     */
    class RecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

      public RecommendAdapter(int layoutResId) {
        super(layoutResId);
      }


      @Override
      protected void convert(BaseViewHolder helper, String item) {

        CheckBox cb = helper.getView(R.id.cb);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        helper.setText(R.id.tv_tt_num,"沓沓号123456");
        helper.setText(R.id.tv_name,"姓名张三");
        helper.setText(R.id.tv_phone,"电话号13800000000");
      }
    }
  }
}
