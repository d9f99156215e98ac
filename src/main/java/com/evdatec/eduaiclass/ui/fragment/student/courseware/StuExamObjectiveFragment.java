/*
 * Shows one objective question to a student as a grid of options and, when the bean asks for it,
 * the correct answer together with a right/wrong mark for the student's own answer. newInstance
 * stores the enable flag, the column count and the bean as arguments, and onCreate reads them
 * back. Both onCreateView and setObjectiveBean go through initWidget, which fills the answer
 * panel, marks the answer, builds a new ExamObjectiveAdapter from getValues and passes the mark to
 * it. getResult reads the adapter's current selection and falls back to the bean before any view
 * has been built.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.ExamObjectiveAdapter;
import com.evdatec.eduaiclass.bean.ExamObjectiveBean;
import com.evdatec.eduaiclass.bean.SelectStateBean;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;

import java.util.ArrayList;

/**
 * 学生端 单题答题面板
 */

public class StuExamObjectiveFragment extends Fragment {

    /**
     * Replaced by a new instance on every initWidget call; it stays null until the view is first
     * built, and getResult uses that to choose where the answer comes from.
     */
    ExamObjectiveAdapter adapter;
    GridView gvObjective;
    LinearLayout llRightResult;
    TextView tvRight;
    ImageView wvRightResult;
    /**
     * Starts as an empty bean so the field is set before onCreate or setObjectiveBean replaces it.
     */
    ExamObjectiveBean objectiveBean = new ExamObjectiveBean();
    /**
     * Passed unchanged to the adapter on every rebuild.
     */
    boolean enable = true;
    /**
     * initWidget overwrites this from the question type before the grid uses it, so the value read
     * from the arguments does not set the grid width.
     */
    int columnNum = 1;

    /**
     * The argument keys must match the ones onCreate reads: "enable", "columnum" and "bean".
     */
    public static StuExamObjectiveFragment newInstance(boolean enable,int columnum, ExamObjectiveBean bean) {
        StuExamObjectiveFragment fragment = new StuExamObjectiveFragment();
        Bundle args = new Bundle();
        args.putBoolean("enable",enable);
        args.putInt("columnum",columnum);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called before the view exists, this only stores the bean and onCreateView draws it later;
     * called before onCreate, the bean from the arguments replaces it again.
     */
    public void setObjectiveBean(ExamObjectiveBean bean){
        this.objectiveBean = bean;
        if (getView() != null){
            // Rebuild the grid, the right-answer panel and the marking from the new bean.
            initWidget(getView());
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enable = getArguments().getBoolean("enable");
            columnNum = getArguments().getInt("columnum" );
            objectiveBean = (ExamObjectiveBean) getArguments().getSerializable("bean");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stu_exam_objective, container, false);
        initWidget(view);
        return view;
    }

    /**
     * Returns the adapter's result once the grid exists; before that no selection state exists, so
     * the bean is returned as it was passed in.
     */
    public ExamObjectiveBean getResult(){
        if (adapter!=null){
            return adapter.getObjectiveResult();
        }else{
            HelpUtil.hideKeyboard(getContext(),gvObjective);
            return objectiveBean;
        }
    }
    private void initWidget(View view) {
        wvRightResult = (ImageView) view.findViewById(R.id.wv_rightresult);
        gvObjective = (GridView) view.findViewById(R.id.gv_objective);
        llRightResult = (LinearLayout) view.findViewById(R.id.ll_rightresult);
        tvRight = (TextView) view.findViewById(R.id.tv_rightresult);
        // Stays true unless the marking below finds a mismatch, so the adapter also gets true when
        // the answer panel is hidden or the type is not marked.
        boolean isRight = true;
        if (!objectiveBean.isShowRightAnswer()) {
            llRightResult.setVisibility(View.GONE);
        }else{//显示答案
            llRightResult.setVisibility(View.VISIBLE);
            ArrayList<String> right = objectiveBean.getRightResult();
            // Grey is kept only for the "未设置" text; blue replaces it as soon as at least one right
            // answer exists.
            tvRight.setTextColor(Color.parseColor("#666666"));
            String rightText = "";
            if(right!=null &&right.size()>0){
                String tmp;
                tvRight.setTextColor(Color.parseColor("#0068ff"));
                for (int i=0;i<right.size();i++){
                    tmp = right.get(i);
                    // Entries are joined with no separator and "1"/"0" become tick and cross, so
                    // ["A","C"] shows "AC" and ["1"] shows "√".
                    if ("1".equals(tmp)) {
                        tmp = "√";
                    } else if ("0".equals(tmp)) {
                        tmp = "×";
                    }
                    rightText+=tmp;
                }
            }else{
                rightText = "未设置";
            }
            tvRight.setText(rightText);
            // An answer image takes the place of the text; tapping it opens PictureReviewActivity
            // with the same file string.
            if (!TextUtils.isEmpty(objectiveBean.getObjanswerFile())){
                tvRight.setVisibility(View.GONE);
                Glide.with(getContext()).load(objectiveBean.getObjanswerFile()).into(wvRightResult);
                wvRightResult.setVisibility(View.VISIBLE);
                wvRightResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PictureReviewActivity.class);
                        intent.putExtra("photo",objectiveBean.getObjanswerFile());
                        startActivity(intent);
                    }
                });
            }else{
                wvRightResult.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
            }
            // Only types 0 to 3 are marked; for any other type isRight keeps its default of true.
            if (objectiveBean.getType()==0
                    ||objectiveBean.getType()==1
                    ||objectiveBean.getType()==2
                    ||objectiveBean.getType()==3) {
                // With no true answer set nothing is marked and isRight stays true.
                if(!TextUtils.isEmpty(objectiveBean.getTrueAnswer())){

                    if (!TextUtils.isEmpty(objectiveBean.getAnswer())){
                        String results = objectiveBean.getAnswer();
                        String trueanswer =  objectiveBean.getTrueAnswer();
                        char[] stuanswer = results.toCharArray();
                        char[] trueA = trueanswer.toCharArray();
                        // Marking ignores order: the lengths must match and each character of the
                        // true answer must occur in the student's answer. True "AC" against "CA"
                        // is right; against "AB" the C is missing and it is wrong; against "ACD"
                        // the lengths differ and it is wrong.
                        if (stuanswer.length!=trueA.length){
                            isRight = false;
                        }else{
                            for(int i = 0;i<trueA.length;i++){
                                boolean has = false;
                                for (int j=0;j<stuanswer.length;j++){
                                    if(trueA[i]==stuanswer[j]){
                                        has = true;
                                    }
                                }
                                if(!has){
                                    isRight=false;
                                    break;
                                }
                            }
                        }
                    }else{
                        // A true answer exists but the student gave none, which counts as wrong.
                        isRight=false;
                    }
                }

            }
        }
        adapter = new ExamObjectiveAdapter(objectiveBean,getContext(), enable,getValues());
        // Four columns by default; type 4 gets one column and type 3 gets two, matching the option
        // counts that getValues forces for those types.
        columnNum =4;
        if (objectiveBean.getType()==4){
            columnNum=1;
        }
        if (objectiveBean.getType()==3){
            columnNum=2;
        }
        gvObjective.setNumColumns(columnNum);
        gvObjective.setAdapter(adapter);

        //显示答案
        adapter.setRight(isRight);
    }
    /**
     * Builds one SelectStateBean per option. The option count comes from the bean, but type 7
     * forces 7, type 3 forces 2 and type 4 forces 1. Types 1, 2 and 7 get letters from 'A' upward,
     * so answerNums 4 with results ["B","D"] gives A, B, C, D with B and D selected. Every other
     * type gets only its index, with no label and no selection.
     */
    private ArrayList<SelectStateBean> getValues() {
        ArrayList<SelectStateBean> result = new ArrayList<>();
        if (objectiveBean==null){
            return result;
        }
        int type =objectiveBean.getType();
        int answerNums = objectiveBean.getAnswerNums();
        // These overrides run after the bean's answerNums is read, so they win over whatever the
        // bean holds.
        if (type == 7){
            answerNums = 7;
        }
        if (type == 3){
            answerNums = 2;
        }

        if (type == 4){
            answerNums = 1;
        }
        for (int i = 0; i < answerNums; i++) {
            if (type == 1
                    || type == 2
                    || type == 7) {
                char value = (char) ('A' + i);
                SelectStateBean bean = new SelectStateBean();
                String letter = Character.toString(value);
                bean.setValueStr(letter);
                bean.setValue(i);
                // getResults() is dereferenced here and in the type 3 branch, so for these types
                // the bean must carry a results list.
                if (objectiveBean.getResults().contains(letter)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                result.add(bean);
            } else if (type == 3) {
                SelectStateBean bean = new SelectStateBean();
                ArrayList<String> rs = objectiveBean.getResults();
                // Produces "1" for the first option and "0" for the second, so the true option
                // comes before the false one; each is selected when results holds the same string.
                int tmp = (i + 1) % 2;//0 1
                if (rs.contains(""+tmp)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                bean.setValueStr(""+tmp);
                bean.setValue(tmp);
                result.add(bean);
            } else {
                SelectStateBean bean = new SelectStateBean();
                bean.setValue(i);
                result.add(bean);
            }
        }
        return result;
    }
}
