/*
 * Gives Auth access to BaseDAL's inherited database lookups without adding any members.
 */
package OAuth;

import database.BaseDAL;

public class FilterDAL extends BaseDAL {}
