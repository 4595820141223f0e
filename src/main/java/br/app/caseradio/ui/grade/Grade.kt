/*
 * Hosts a tabbed pager for the schedule. On view creation it inflates the binding and gives the
 * pager a ViewPagerAdapter built from the host activity. It then links the tab strip to the pager,
 * so each tab's title is the entry of ViewPagerAdapter.tabsName() at that tab's position. The
 * binding exists only from onCreateView until onDestroyView.
 */
package br.app.caseradio.ui.grade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.app.caseradio.databinding.GradeFragmentBinding
import br.app.caseradio.ui.activity.MainViewModel

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class Grade : Hilt_Grade() {

    private val mainViewModel: MainViewModel by activityViewModels()
    private var _binding: GradeFragmentBinding? = null
    /**
     * Reading binding before inflation or after onDestroyView throws, because _binding is null at
     * those times.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = Grade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            _binding = GradeFragmentBinding.inflate(inflater, container, false)
            binding.graedViewPager.adapter = ViewPagerAdapter(requireActivity())
            // The mediator is attached only after the pager's adapter is set, since attach needs
            // an adapter to build the tabs.
            TabLayoutMediator(binding.tabLayout, binding.graedViewPager)
            { tab: TabLayout.Tab, position -> tab.text = ViewPagerAdapter.tabsName()[position] }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super .onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }
}
