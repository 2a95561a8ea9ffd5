/*
 * A self-typed State that also reports an identifier through getId.
 */
package statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

public interface HighLevelState extends State<HighLevelState> {
    CoyoteHLStateId getId();
}
