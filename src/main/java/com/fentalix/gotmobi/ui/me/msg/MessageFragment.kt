/*
 * Shows one paged list of messages fetched by Net.userApi.messageList, with the message type taken
 * from the fragment's index argument. newInstance stores the index in arguments and onCreate reads
 * it back. onActivityCreated wires the list and pull-to-refresh, then loads page 1. Refresh and
 * load-more both go through reqData, which moves the shared page counter, replaces or appends
 * adapter data and ends the refresh indicators through an ILoading callback.
 */
package com.fentalix.gotmobi.ui.me.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalix.gotmobi.databinding.FragmentMessageBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MessageListResp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

private const val TYPE_PARAM = "TYPE_PARAM"
class MessageFragment : Fragment() {
    /**
     * Pager position 0 or 1; stays 0 if the arguments lack the key.
     */
    private var index = 0
    lateinit var binding: FragmentMessageBinding
    lateinit var adaptor: MessageAdaptor
    /**
     * Last page requested, starting at 1; reqData changes it before each request.
     */
    private var page=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(TYPE_PARAM)
        }

    }
    companion object {
        /**
         * Creates a message list fragment for the given tab index.
         */
        @JvmStatic
        fun newInstance(index:Int) =
            MessageFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_PARAM, index)
                }
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentMessageBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because reqData uses adaptor and smartRefresh.
        initView()
        reqData(false)

    }

    private fun initView() {
        adaptor= MessageAdaptor()
        binding.rv.layoutManager=LinearLayoutManager(context)
        binding.rv.adapter=adaptor
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reqData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reqData(true)
            }

        })

    }

    private fun reqData(loadMore:Boolean){
        if (loadMore){
            // With pages 1 and 2 shown, load-more asks for page 3; if that fails, errorWithLoading
            // sets page back to 2, so the next pull asks for page 3 again.
            page++
        }else{
            page=1
        }
        // Position 0 requests type 1 and position 1 type 2, 30 items per page.
        Net.userApi.messageList(page,index+1,30).compose(RespHelper.handleLogin(requireContext(), LoginType.LOGIN_TYPE_START_AND_FINISHED)).subscribe(object :AbstractNextSubscribe<MessageListResp>(){
            override fun onNext(list: MessageListResp) {
                // A null list leaves the shown data unchanged, but the loading callbacks still end
                // the indicators.
                if (list.message==null)return
                if (loadMore){
                    adaptor.addData(list.message)
                }else{
                    // Refresh replaces the whole list, matching the reset of page to 1.
                    adaptor.setNewData(list.message)
                }
            }

        }.handleLoading(object : ILoading {
            override fun showLoading() {
                if (!loadMore){
                    // Only a refresh plays the header animation; autoRefreshAnimationOnly shows it
                    // without calling onRefresh, so no second request starts.
                    binding.smartRefresh.autoRefreshAnimationOnly()
                }
            }

            override fun successWithLoading(successStr: String?) {
                // Both indicators are finished, because the callback doesn't record which gesture
                // started the request.
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }

            override fun errorWithLoading(errorStr: String) {
                if (loadMore) page--
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }

        }).snakbarView(binding.rv))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
