/*
 * Interface with one method, getVideoController, returning a q1.j1_2.
 */
package ads.mediation;

import q1.j1_2;

public interface y_2 {
    j1_2 getVideoController();
}
