/*
 * Hosts one ContentFragment in the fl_container view of the a_home layout, choosing its content
 * from the intent's mode extra, and shows no title bar. onCreate wires the home buttons: the bonus
 * button starts another instance of this activity with mode 0, while statistics and settings open
 * dialogs over this screen. A Refreshable registered through setStore is refreshed on every resume
 * until clearStore drops it. startPurchase hands a SKU to BillingService and, in its callback,
 * either shows a failure tip or records the purchase and credits hints to GameManager.
 */
package com.kk.lq.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.content.ContentFragment;
import com.kk.lq.dialog.TipDialog;
import com.kk.lq.iab.Purchase;
import com.kk.lq.iab.PurchaseRegistry;
import com.kk.lq.iab.billing.BillingService;
import com.kk.lq.progress.GameManager;
import com.kk.lq.setting.SettingDialog;
import com.kk.lq.statistics.StatisticsDialog;
import com.kk.lq.store.Refreshable;

import org.qq.alib.activity.BaseTitleBar;
import org.qq.alib.activity.SingleFragmentActivity;

/**
 * Launcher. Shows the ContentFragment of the mode given by the "mode" extra: 999, the standard
 * levels, when absent; 0 opens the mode list.
 */
public class HomeActivity extends SingleFragmentActivity<ContentFragment> {
    /**
     * The store currently open, or null. Whoever calls setStore must call clearStore when that
     * store closes, or onResume keeps refreshing it.
     */
    private Refreshable store;

    @Override
    public ContentFragment createFragment() {
        return ContentFragment.newInstance(getIntent().getIntExtra("mode", 999));
    }

    @Override
    public int getContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_home;
    }

    @Override
    protected BaseTitleBar getTitleBar() {
        return null;
    }

    @Override
    protected boolean needsTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_bonus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new activity instance, not a fragment swap, so Back returns to this screen
                // with its own mode unchanged.
                startActivity(new Intent(HomeActivity.this, HomeActivity.class).putExtra("mode", 0));
            }
        });
        findViewById(R.id.btn_statistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsDialog.showStatistics(HomeActivity.this);
            }
        });
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingDialog.showSettings(HomeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a promoted app's store page, the open store rechecks what is installed.
        if (store != null) store.refresh();
    }

    public void setStore(Refreshable store) {
        this.store = store;
    }

    public void clearStore() {
        store = null;
    }

    /**
     * Asks the billing service for the hint pack. A completed purchase is recorded and adds the
     * number of hints its SKU names ("150hints" adds 150); an unpaid one adds nothing.
     */
    public void startPurchase(final String sku) {
        BillingService.purchase(sku, new BillingService.PurchaseListener() {
            @Override
            public void onPurchaseFinished(Purchase purchase) {
                // The listener reports an unfinished payment as null, so nothing is recorded and
                // no hints are added.
                if (purchase == null) {
                    TipDialog.create(HomeActivity.this).setTitle("Purchase")
                            .setContent("The purchase did not complete.").setRightButton("OK", null).show();
                    return;
                }
                PurchaseRegistry.getInstance().addPurchase(purchase);
                // Every digit in the SKU is kept and parsed as one number, so "150hints" credits
                // 150; the SKU must hold at least one digit for parseInt to succeed.
                GameManager.getInstance().addHints(Integer.parseInt(sku.replaceAll("\\D", "")));
            }
        });
    }
}
