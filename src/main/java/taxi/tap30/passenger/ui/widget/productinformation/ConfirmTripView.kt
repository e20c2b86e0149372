/*
 * A ConstraintLayout that inflates the confirm-trip layout into itself and binds its child views
 * and colors with ButterKnife. It shows a horizontally snapping list of service categories, or a
 * not-available message, next to the rider's credit balance. Each constructor stores the context
 * and inflater, inflates and binds, then reads a background and a border color from styled
 * attributes when an attribute set is given. setOnServiceCategorySelected must be called before
 * setAdapterForViewPager or updateServiceCategories, because both pass that callback to a new
 * adapter. Detaching from the window unbinds the views and clears the adapter's callback.
 */
package taxi.tap30.passenger.ui.widget.productinformation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.app.common.ViewStyleables
import taxi.tap30.passenger.domain.entity.ServiceCategory
import base.app.common.ui.widget.GravitySnapHelper
import garnorel.ServiceCategoryAdapter
import base.app.common.util.CurrencyFormatter
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import taxi.tap30.passenger.domain.entity.ServiceCategoryInfo
import taxi.tap30.passenger.ui.widget.LoadableButton
import taxi.tapsi.passenger.R

class ConfirmTripView : ConstraintLayout {

    @BindView(R.id.gp_available_service)
    internal lateinit var availableServiceGroup: Group

    @BindView(R.id.button_confirmtrip_riderequest)
    internal lateinit var confirm: LoadableButton

    @BindView(R.id.view_confirmtrip_creditborder)
    internal lateinit var creditLayoutBorderView: View

    @BindView(R.id.current_credit_layout_credit_layout_value_balance_view)
    internal lateinit var currentCreditBalanceTextView: TextView

    @BindView(R.id.current_credit_layout_credit_layout_value_currency_view)
    internal lateinit var currentCreditCurrencyTextView: TextView

    /**
     * These fields are non-private because ButterKnife's generated binding assigns them directly.
     * They stay 0 until inflateAndBind runs.
     */
    @JvmField
    @BindColor(R.color.grey)
    var grey: Int = 0

    @JvmField
    @BindColor(R.color.red)
    var redColor: Int = 0

    @BindView(R.id.safeviewpager_confirmtrip_productlist)
    internal lateinit var serviceCategoriesRecycleView: RecyclerView

    @BindView(R.id.textview_confirmtrip_servicenotavailable)
    internal lateinit var serviceNotAvailableTextView: TextView
    /**
     * This shadows View.context. setHelperFields sets it before inflation, and setupRecyclerView
     * and both adapter builders read it.
     */
    private var context: Context? = null
    private var layoutInflater: LayoutInflater? = null
    @JvmField
    var unbinder: Unbinder? = null

    @JvmField
    @BindColor(R.color.white)
    var white: Int = 0

    private var serviceCategoryAdapter: ServiceCategoryAdapter? = null
    /**
     * Reading this before setOnServiceCategorySelected throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSelectCallback: (Int) -> Unit
    private var layoutManager: LinearLayoutManager? = null
    /**
     * These hold the original text colors, captured the first time a negative balance is shown.
     * While null, a non-negative balance leaves the colors alone.
     */
    private var balanceTextColors: ColorStateList? = null
    private var currencyTextColors: ColorStateList? = null

    constructor(context: Context) : super(context) {
        this.setHelperFields(context)
        this.inflateAndBind()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.setHelperFields(context)
        this.inflateAndBind()
        // This throws if a null attribute set is passed, even though the parameter type allows
        // null.
        this.loadAttributes(context, attributeSet!!)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.setHelperFields(context)
        this.inflateAndBind()
        this.loadAttributesWithStyle(context, attributeSet!!, defStyleAttr)
    }

    private fun setAttributes(typedArray: TypedArray) {
        this.setRootViewAttributes(typedArray)
    }

    private fun setCreditLayoutBorderViewAttributes(typedArray: TypedArray) {
        // Index 1 of the ConfirmTripView styleable holds the border color. Its fallback, grey, is
        // already bound here because the constructors call inflateAndBind before reading
        // attributes.
        val color = typedArray.getColor(1, this.grey)
        this.creditLayoutBorderView.setBackgroundColor(color)
    }

    private fun setHelperFields(context: Context) {
        this.context = context
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        this.layoutInflater = systemService as LayoutInflater
    }

    private fun setRootViewAttributes(typedArray: TypedArray) {
        // Index 0 holds the background color, which falls back to the bound white.
        this.setBackgroundColor(typedArray.getColor(0, this.white))
        this.setCreditLayoutBorderViewAttributes(typedArray)
    }

    fun dispose() {
        // This does nothing if no adapter has been created yet. Otherwise it drops the adapter's
        // reference to the selection lambda.
        if (this.serviceCategoryAdapter != null) {
            this.serviceCategoryAdapter!!.setOnSelectCallBack(null)
        }
    }

    fun inflateAndBind() {
        // The layout attaches to this view, and layoutInflater is non-null because setHelperFields
        // ran first. Binding must follow inflation so the ids exist, and setupRecyclerView needs
        // the bound RecyclerView.
        this.layoutInflater!!.inflate(R.layout.view_confirmtrip, this, true)
        this.unbinder = ButterKnife.bind(this)
        this.setupRecyclerView()
    }

    fun loadAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, ViewStyleables.ConfirmTripView)
        this.setAttributes(typedArray)
        // The TypedArray is recycled only after every value has been read.
        typedArray.recycle()
    }

    fun loadAttributesWithStyle(context: Context, attributeSet: AttributeSet, value: Int) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            ViewStyleables.ConfirmTripView,
            value,
            R.style.Tap30_Default_ProductInformationLayout
        )
        this.setAttributes(typedArray)
        typedArray.recycle()
    }

    fun setupRecyclerView() {
        this.layoutManager = LinearLayoutManager(this.context)
        this.layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        this.serviceCategoriesRecycleView.layoutManager = layoutManager
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set. Clearing it
        // first lets updateServiceCategories call this method again.
        this.serviceCategoriesRecycleView.onFlingListener = null
        GravitySnapHelper(Gravity.START).attachToRecyclerView(this.serviceCategoriesRecycleView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow nulls the unbinder, so a view that is attached again is rebound
        // here. The RecyclerView setup is not redone on this path.
        if (this.unbinder == null) {
            this.unbinder = ButterKnife.bind(this)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this.unbinder != null) {
            this.unbinder!!.unbind()
            this.unbinder = null
        }
        // The callback is cleared after unbinding, so a detached view no longer sends selections
        // out.
        this.dispose()
    }

    fun removeCategory(title: String) {
        if (this.serviceCategoryAdapter != null) {
            this.serviceCategoryAdapter!!.removeCategory(title)
        }
    }

    fun setAdapterForViewPager(categories: List<ServiceCategory>) {
        // Unlike updateServiceCategories, this neither changes visibility nor fires the callback.
        this.serviceCategoryAdapter = ServiceCategoryAdapter(
            this.context,
            categories.toMutableList()
        )
        this.serviceCategoryAdapter!!.setOnSelectCallBack(this.onSelectCallback)
        this.serviceCategoriesRecycleView.adapter = this.serviceCategoryAdapter
    }

    fun setOnServiceCategorySelected(function: (Int) -> Unit) {
        this.onSelectCallback = function
    }

    /**
     * Hides the available-service group; updateServiceCategories shows it again.
     */
    fun showServiceNotAvailable() {
        this.availableServiceGroup.visibility = View.GONE
        this.serviceNotAvailableTextView.visibility = View.VISIBLE
    }

    fun updateCurrentCredit(balance: String, currency: String) {
        // Switches to red for a negative balance and restores the original colors otherwise.
        if (CurrencyFormatter.isNegative(balance)) {
            // The colors are captured only once, so repeated negative balances don't overwrite the
            // originals with red. For example, "-5000" captures the colors and turns both views
            // red; a later "2000" restores the captured colors.
            if (this.balanceTextColors == null) {
                this.balanceTextColors = this.currentCreditBalanceTextView.textColors
                this.currencyTextColors = this.currentCreditCurrencyTextView.textColors
            }
            this.currentCreditBalanceTextView.setTextColor(this.redColor)
            this.currentCreditCurrencyTextView.setTextColor(this.redColor)
        } else if (this.balanceTextColors != null) {
            this.currentCreditBalanceTextView.setTextColor(this.balanceTextColors!!)
            this.currentCreditCurrencyTextView.setTextColor(this.currencyTextColors!!)
        }
        // The formatter, not this view, handles the sign and locale digits.
        this.currentCreditBalanceTextView.text = CurrencyFormatter.toSignedLocaleDigits(balance)
        this.currentCreditCurrencyTextView.text = currency
    }

    /**
     * Each call replaces the adapter and sets up the layout manager and snap helper again. It also
     * reveals the list and hides the not-available message, undoing showServiceNotAvailable.
     */
    fun updateServiceCategories(serviceCategoryInfoList: List<ServiceCategoryInfo>, categories: List<ServiceCategory>) {
        this.serviceCategoryAdapter = ServiceCategoryAdapter(
            this.context,
            categories.toMutableList(), serviceCategoryInfoList
        )
        this.serviceCategoryAdapter!!.setOnSelectCallBack(this.onSelectCallback)
        this.setupRecyclerView()
        this.availableServiceGroup.visibility = View.VISIBLE
        this.serviceNotAvailableTextView.visibility = View.GONE
        this.serviceCategoriesRecycleView.adapter = this.serviceCategoryAdapter
        this.serviceCategoryAdapter!!.notifyDataSetChanged()
        // This reports position 0 as selected right after the list is shown.
        this.onSelectCallback(0)
    }
}
