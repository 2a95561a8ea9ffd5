/*
 * Declares no methods; GuidanceInstructionViewModel stores one implementer through setListener.
 */
package com.fenlerix.androidCommons.viewModel.guidance.common;

public interface GuidanceInstructionViewModel$GuidanceInstructionViewModelListener {

}
