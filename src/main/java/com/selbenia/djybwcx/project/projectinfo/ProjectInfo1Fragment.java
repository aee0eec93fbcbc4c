/*
 * Shows a task's materials as a table. onCreateView parses the "response" argument with Gson into
 * a TaskDetailInfoResponse and turns each task material into a MaterilaTable row with display
 * labels. It then hands the rows to the SmartTable that ButterKnife binds. formatStr breaks
 * material names into short lines before they reach a cell. The root view and the "position"
 * argument go to the pager of the hosting TaskDetailInfoActivity, so the fragment only works
 * inside that activity.
 */
package com.selbenia.djybwcx.project.projectinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.style.FontStyle;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.db.MaterilaTable;
import com.selbenia.djybwcx.project.TaskDetailInfoActivity;
import com.selbenia.http.bean.TaskDetailInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfo1Fragment extends Fragment {
    @BindView(R.id.table)
    SmartTable table;
Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_info1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Whoever creates the fragment must set both "position" and "response", because
        // getArguments() is read without a check.
        int viewPosition = getArguments().getInt("position");
        ((TaskDetailInfoActivity) getActivity()).getVp().setViewPosition(rootView, viewPosition);
        // Rows are built fresh for each new view, so a recreated view does not repeat them.
        List<MaterilaTable> list=new ArrayList<>();
        String response = getArguments().getString("response");
        TaskDetailInfoResponse data = new Gson().fromJson(response, TaskDetailInfoResponse.class);
        List<TaskDetailInfoResponse.DataBean.CustomBean.TaskmaterialsBean> responseList = data.getData().getCustom().getTaskmaterials();
        // If there is no material list, the table gets no data and none of the styling below.
        if (responseList!=null){
            for (int i=0;i<responseList.size();i++){
                TaskDetailInfoResponse.DataBean.CustomBean.TaskmaterialsBean taskmaterialsBean=responseList.get(i);
                MaterilaTable materilaTable=new MaterilaTable();
                materilaTable.setMaterialName(formatStr(taskmaterialsBean.getName()));
                // Only submit-medium codes "1", "2" and "3" set a type label, and any other code
                // leaves the type unset.
                if (taskmaterialsBean.getSubmitMedium().equals("1")){
                    materilaTable.setMaterialType("纸质");
                }else if (taskmaterialsBean.getSubmitMedium().equals("2")){
                    materilaTable.setMaterialType("电子");
                }else if (taskmaterialsBean.getSubmitMedium().equals("3")){
                    materilaTable.setMaterialType("纸质、电子");
                }
                // The count cell holds two lines, originals and then copies; for example, srcNum 1
                // and copyNum 2 give "原件*1" above "复印件*2".
                materilaTable.setMaterialNum("原件*"+taskmaterialsBean.getSrcNum()+"\n"+"复印件*"+taskmaterialsBean.getCopyNum());
                // Only importance levels 10, 20 and 30 set a necessity label, and any other level
                // leaves it unset.
                if (taskmaterialsBean.getImportLevel()==20){
                    materilaTable.setNessesary("非必要");
                }else if (taskmaterialsBean.getImportLevel()==10){
                    materilaTable.setNessesary("必要");
                }else if (taskmaterialsBean.getImportLevel()==30){
                    materilaTable.setNessesary("容缺后补");
                }
                list.add(materilaTable);
            }
            // Styling comes after setData: the content font is size 40 in color3, and the row
            // numbers, column numbers and table title are hidden.
            table.setData(list);
            table.getConfig().setContentStyle(new FontStyle(40,getResources().getColor(R.color.color3)));
            table.getConfig().setShowXSequence(false);
            table.getConfig().setShowYSequence(false);
            table.getConfig().setShowTableTitle(false);
            table.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        return rootView;
    }
// Inserts line breaks into the text so long names wrap inside the table cell
public String formatStr(String str){
    // The buffer grows with each insert, so later positions count the breaks already added. For
    // "abcdefghij", a break goes in at 0, giving "\nabcdefghij", then at index 7, giving
    // "\nabcdef\nghij". Index 14 is past the end, so the loop stops, and each line after the
    // leading break holds at most six characters.
    StringBuffer sbStr = new StringBuffer(str);
    for(int i=0; i<sbStr.length();i++){
        if(i%7==0){
            sbStr.insert(i, "\n");
        }
    }
    return sbStr.toString();
}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound table field, and a second unbind would throw.
        unbinder.unbind();
    }
}
