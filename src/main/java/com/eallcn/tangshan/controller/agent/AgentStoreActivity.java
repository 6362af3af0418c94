/*
 * Shows one TextView, filled from an AgentInfoVO LiveData that AgentRepository populates for the
 * agentId int extra; that extra defaults to 0 when absent.
 */
package com.eallcn.tangshan.controller.agent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.tencent.qcloud.tim.uikit.modules.message.AgentInfoVO;

import app.agent.AgentRepository;

/** The agent's page: id and name of the agent in the agentId extra. */
public class AgentStoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView agentView = new TextView(this);
        setContentView(agentView);
        MutableLiveData<AgentInfoVO> agentInfo = new MutableLiveData<>();
        // A plain Activity is not a LifecycleOwner, so the observer is attached with
        // observeForever and no lifecycle ever removes it.
        agentInfo.observeForever(agent -> agentView.setText(agent.id + " " + agent.name));
        new AgentRepository().queryAgentInfo(agentInfo, getIntent().getIntExtra("agentId", 0));
    }
}
