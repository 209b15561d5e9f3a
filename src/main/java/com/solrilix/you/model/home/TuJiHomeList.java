package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * The payload of TuJiHomeDTO. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class TuJiHomeList extends MYData {
}
