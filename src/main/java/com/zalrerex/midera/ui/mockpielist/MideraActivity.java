/*
 * Runs every screen inside one container, ViewIds.midera_activity_root, and implements the
 * navigator interface so fragments ask it to switch screens. The requests list is put in first
 * with replace; each later screen is added over it and recorded on the back stack, so back
 * navigation removes screens one at a time, or all at once down to the list. A lazily built map
 * also caches views looked up by id.
 */
package com.zalrerex.midera.ui.mockpielist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zalrerex.midera.ui.mockpielist.requests.MideraRequestsFragment;
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment;
import com.zalrerex.midera.ui.mockpielist.rules.detail.MideraRuleUpdateFragment;
import com.zalrerex.midera.ui.mockpielist.rules.group.MideraGroupListFragment;
import com.zalrerex.midera.ui.mockpielist.rules.list.MideraRuleListFragment;

import java.util.HashMap;
import java.util.List;

import app.midera.Layout;
import app.midera.ViewIds;

import navigation.MideraNavigator;

import midera.rule.MatchedResults;
import midera.rule.MockResponse;
import midera.rule.MockRule;

public final class MideraActivity extends AppCompatActivity implements MideraNavigator {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Midera!");
        this.setContentView(Layout.activity_midera);
        // On recreation the FragmentManager restores its fragments itself, so inserting the list
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.midera_activity_root, MideraRequestsFragment.Companion.newInstance(), "MideraListFragment")
                    .commit();
        }

    }

    @Override
    public void navigateToResponseSelection(int requestId, MatchedResults matchedResults, List<MockResponse> latestResponses) {
        // Add rather than replace keeps the list fragment alive underneath, and
        // addToBackStack(null) makes a back press undo just this add.
        this.getSupportFragmentManager().beginTransaction()
                .add(ViewIds.midera_activity_root, MideraDetailFragment.Companion.newInstance(requestId, matchedResults, latestResponses), "MideraResponseFragment")
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void navigateToRuleEdit(MockRule rule) {
        this.getSupportFragmentManager().beginTransaction()
                .add(ViewIds.midera_activity_root, MideraRuleUpdateFragment.Companion.newInstance(rule), "MideraEditRuleFragment")
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void navigateToRuleList(String group) {
        this.getSupportFragmentManager().beginTransaction()
                .add(ViewIds.midera_activity_root, MideraRuleListFragment.Companion.newInstance(group), "MideraRuleListFragment")
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void navigateToGroupList() {
        this.getSupportFragmentManager().beginTransaction()
                .add(ViewIds.midera_activity_root, MideraGroupListFragment.Companion.newInstance(), "MideraGroupListFragment")
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void navigateBack() {
        // Uses the activity's own back handling, which pops the top back-stack entry, or finishes
        // the activity when none is left.
        this.onBackPressed();
    }

    /**
     * The list survives because its initial transaction was never put on the back stack, so a null
     * name with the inclusive flag clears only later screens.
     */
    @Override
    public void navigateBackToList() {
        // Pops every screen above the list, so the other waiting requests can be answered.
        this.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Map keys are ids boxed to Integer; a missing view is stored as null, so that id is searched
     * again on every later call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Keeps the map but empties it, so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Raw map from view id to View, null until the first lookup.
     */
    public HashMap viewCache;
}
