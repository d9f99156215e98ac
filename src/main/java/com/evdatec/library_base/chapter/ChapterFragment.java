/*
 * Shows a two-level chapter picker. The presenter fetches the chapter tree as a JSON string,
 * resolveChapter flattens it depth-first into parentNodes, and the upper list shows only the level
 * 0 and level 1 entries. Tapping one of those entries fills the lower list with its descendants,
 * taken from the same flat list. Selection and expand flags live on shared NodeBean objects, so
 * both click listeners change them in place and then refresh the adapters. initView must run
 * before initData, because initData uses the RecyclerViews and starts the request.
 */
package com.evdatec.library_base.chapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.util.SelectDetailsSp;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterFragment extends BaseMvpFragment<ChapterContract.ChapterPresenter> implements ChapterContract.ChapterView {

    TextView tvChapterCancel,tvChapterConfirm;
    RecyclerView rvParentChapter,rvChildChapter;

    /**
     * parentNodes holds the whole tree in depth-first order, including the synthetic 全部 entry.
     * childNodes holds the descendants of the chosen top-level entry.
     */
    ArrayList<NodeBean> parentNodes,childNodes;
    NodeItemAdapter parentAdapter,childAdapter;
    /**
     * This value is passed on confirm. It is null until a row is tapped and is set back to null
     * when a child row is deselected, so OnConfirmListener can receive null.
     */
    NodeBean selectNode;

    private OnEventListener eventListener;
    public void setEventListener(OnEventListener eventListener){
        this.eventListener = eventListener;
    }
    public interface OnEventListener{
        void OnCancelListener();
        void OnConfirmListener(NodeBean node);
    }

    public static ChapterFragment newInstance(){
        Bundle args = new Bundle();
        ChapterFragment fragment = new ChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached only once, so a later initView on the same
        // instance reuses it.
        if(mPresenter == null){
            mPresenter = injectPresenter();
            mPresenter.attachView(this);
        }
        stateMentUI(view);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvParentChapter.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        rvChildChapter.setLayoutManager(linearLayoutManager1);
    }

    private void stateMentUI(View view){
        tvChapterCancel = view.findViewById(R.id.tv_chapter_cancel);
        tvChapterConfirm = view.findViewById(R.id.tv_chapter_confirm);
        rvParentChapter = view.findViewById(R.id.rv_parent_chapter);
        rvChildChapter = view.findViewById(R.id.rv_child_chapter);
    }

    @Override
    public ChapterPresenterImp injectPresenter() {
        return new ChapterPresenterImp();
    }

    @Override
    public int initLayoutId() {
        return R.layout.chapter_pop_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lists and adapters are built here because the RecyclerViews found in initView must
        // already exist. false gives the bold parent row style and true gives the child row style.
        parentNodes = new ArrayList<>();
        childNodes = new ArrayList<>();
        parentAdapter = new NodeItemAdapter(getContext(),false);
        childAdapter = new NodeItemAdapter(getContext(),true);
        rvParentChapter.setAdapter(parentAdapter);
        rvChildChapter.setAdapter(childAdapter);
        initListener();
        //拉取章节数据
        mPresenter.requestChapters(SelectDetailsSp.getSelectedDetails(mContext).getBookid());
    }



    private void initListener(){
        tvChapterConfirm.setOnClickListener(mOnClickListener);
        tvChapterCancel.setOnClickListener(mOnClickListener);

        parentAdapter.setNodeItemListener(new NodeItemAdapter.NodeItemListener() {
            @Override
            public void OnItemListener(NodeBean selectNode) {
                //更新parent展示
                for(int i = 0;i<parentNodes.size();i++){
                    // Every entry whose id differs from the tapped one is deselected and
                    // collapsed. The upper list holds the same NodeBean objects as parentNodes, so
                    // these flags show up on the next refresh.
                    if(!parentNodes.get(i).getId().equals(selectNode.getId())){
                        parentNodes.get(i).setSelected(false);
                        parentNodes.get(i).setExpand(false);
                    }
                }
                selectNode.setSelected(true);
                selectNode.setExpand(true);
                // 全部 has hasChild set, so this name check must come before the hasChild check.
                // That way 全部 hides the lower list instead of listing descendants.
                if(selectNode.getName().equals("全部")){
                    //隐藏child章节
                    rvChildChapter.setVisibility(View.GONE);
                }else{
                    if(selectNode.isHasChild()){
                        //更新child
                        rvChildChapter.setVisibility(View.VISIBLE);
                        GenerateNewChapters(selectNode);
                    }else{
                        rvChildChapter.setVisibility(View.GONE);
                    }
                }

                //更新
                ChapterFragment.this.selectNode = selectNode;
                // Only the parent adapter is refreshed here, because GenerateNewChapters already
                // refreshes the child adapter.
                parentAdapter.notifyDataSetChanged();

            }
        });

        childAdapter.setNodeItemListener(new NodeItemAdapter.NodeItemListener() {
            @Override
            public void OnItemListener(NodeBean selectNode) {
                //清除parent 选择标记
                for(int i= 0;i<parentNodes.size();i++){
                    // Parent rows lose their selected flag but keep their expand flag, so the
                    // chosen parent shows a grey background with black text while a child is
                    // picked.
                    parentNodes.get(i).setSelected(false);
                }
                //刷新
                parentAdapter.notifyDataSetChanged();

                // Trace: tapping a collapsed, unselected child makes it selected and expanded, and
                // tapping it again makes it unselected and collapsed. A child left expanded when
                // another child was picked stays expanded but unselected, so its next tap selects
                // it and collapses it.
                for(int i = 0;i<childNodes.size();i++){
                    if(!childNodes.get(i).getId().equals(selectNode.getId())){
                        //排除其他按钮选择标记
                        childNodes.get(i).setSelected(false);
                    }
                }
                //更新当前选择按钮
                if(selectNode.isSelected()){
                    //选择->取消
                    selectNode.setSelected(false);
                    selectNode.setExpand(false);
                }else {
                    //取消->选择
                    if(selectNode.isExpand()){
                        selectNode.setExpand(false);
                    }else {
                        selectNode.setExpand(true);
                    }
                    selectNode.setSelected(true);
                }

                // Deselecting a child clears the choice entirely rather than falling back to its
                // parent entry.
                ChapterFragment.this.selectNode = selectNode.isSelected() ? selectNode : null;

                childAdapter.notifyDataSetChanged();
            }
        });
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.tv_chapter_confirm){
                if(eventListener != null) {
                    // selectNode is null before any tap, even though 全部 is drawn as selected.
                    eventListener.OnConfirmListener(selectNode);
                }
            }else if(id == R.id.tv_chapter_cancel){
                if(eventListener != null){
                    eventListener.OnCancelListener();
                }
            }
        }
    };

    @Override
    public void resolveChapter(boolean isSuccess, String result) {
        // On failure the message is shown as a toast and both lists keep their current content.
        if(!isSuccess){
            ToastManager.showShort(result);
        }else {
            parseChapterData(result);
        }
    }

    private void parseChapterData(String data){
        try {
            JSONArray dataArray = new JSONArray(data);
            // The list is cleared before the length check, so an empty array empties parentNodes
            // without refreshing the parent adapter.
            parentNodes.clear();
            if(dataArray.length() > 0){
                // The synthetic 全部 entry goes first at level 0 with id "0" and starts selected and
                // expanded. Real chapters then start at level 1.
                NodeBean noNode = new NodeBean();
                noNode.setLevel(0);
                noNode.setName("全部");
                noNode.setCode("");
                noNode.setId("0");
                noNode.setHasChild(true);
                noNode.setSelected(true);
                noNode.setExpand(true);

                parentNodes.add(noNode);

                DealWithChildDatas(dataArray,1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * This flag is shared by every recursive call, and each call resets it on entry. A branch item
     * sets it false, and the nested call then returns with it true again. As a result, each call
     * that ends without an exception reaches the refresh below with the flag true.
     */
    boolean LoopComplete = true;
    /**
     * Trace: [A{items:[a1{items:[]}]}, B{items:[]}] turns parentNodes into [全部(0), A(1), a1(2),
     * B(1)], because each node is added before its children are visited.
     */
    private void DealWithChildDatas(JSONArray dataArray,int level){
        LoopComplete = true;
        try {
            for(int i = 0;i<dataArray.length();i++){
                JSONObject itemObject = dataArray.getJSONObject(i);
                NodeBean parentBean = new NodeBean();
                parentBean.setCode(itemObject.getString("code"));
                parentBean.setId(itemObject.getString("id"));
                parentBean.setName(itemObject.getString("name"));
                parentBean.setLevel(level);
                // A missing code, id, name or items key throws JSONException. That ends this
                // level's loop, keeps the nodes added so far, and the error is only printed.
                JSONArray itemArray = itemObject.getJSONArray("items");
                if(itemArray.length()>0){
                    LoopComplete = false;
                    parentBean.setHasChild(true);
                }else {
                    parentBean.setHasChild(false);
                }

                //添加parent节点
                parentNodes.add(parentBean);

                //处理childNodes
                if(!LoopComplete){
                    DealWithChildDatas(itemObject.getJSONArray("items"),level+1);
                }
            }
            // Nested calls also refresh here, but the outermost call's refresh runs last and
            // carries the complete top level.
            if(LoopComplete){
                //遍历完成
                ArrayList<NodeBean> results = new ArrayList<>();
                for(NodeBean nodeBean:parentNodes){
                    // Only 全部 and the top-level chapters go to the upper list. Deeper nodes stay
                    // in parentNodes for GenerateNewChapters. In the trace above, the upper list
                    // gets [全部, A, B].
                    if(nodeBean.getLevel() == 0 || nodeBean.getLevel()==1){
                        results.add(nodeBean);
                    }
                }
                parentAdapter.refreshData(results);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Finds the tapped node by id in the flat list and copies the nodes that follow it until the
     * subtree ends. In the earlier trace, tapping A yields [a1]. If two nodes share an id, the
     * first one in list order is used.
     */
    private void GenerateNewChapters(NodeBean bean) {
        childNodes.clear();
        boolean hasChecked = false;
        for(int i= 0;i<parentNodes.size();i++){
            if(!hasChecked){
                if(parentNodes.get(i).getId().equals(bean.getId())){
                    hasChecked = true;
                }
            }else {
                // The first later node at the same or a shallower level ends the subtree. Deeper
                // nodes at any depth are taken, so grandchildren also appear, flat, in the lower
                // list.
                if(parentNodes.get(i).getLevel() <= bean.getLevel()){
                    //此时意味着一条树已经遍历完
                    break;
                }else {
                    //此时意味着是此分支下
                    childNodes.add(parentNodes.get(i));
                }

            }
        }
        childAdapter.refreshData(childNodes);
    }


}
